/*
 * Declares an empty type with no fields or methods.
 */
package com.evrolix.gamesdk.common.model.protocol.bean;

public class TokenInfo {
}
