/*
 * Marker type naming the validation group for constraints checked when updating.
 */
package com.galdelio.common.validator.group;

public interface UpdateGroup {

}
