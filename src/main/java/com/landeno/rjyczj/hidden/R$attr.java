/*
 * Declares no members, so no resource ids can be read from it.
 */
package com.landeno.rjyczj.hidden;

public final class R$attr {
}
