/*
 * Marker type naming the validation group for constraints checked when adding.
 */
package com.galdelio.common.validator.group;

public interface AddGroup {

}
