/*
 * Declares an empty type, the argument of onSubmitExtend, with no members.
 */
package com.evrolix.gamesdk.common.model.protocol.params;

public class UserExtraParams {
}
