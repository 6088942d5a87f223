/*
 * Validation group sequence: AddGroup constraints are checked first, and UpdateGroup's only if
 * those pass.
 */
package com.galdelio.common.validator.group;

import javax.validation.GroupSequence;

@GroupSequence({AddGroup.class, UpdateGroup.class})
public interface Group {

}
