/*
 * Declares only a public no-argument constructor and carries no resource ids.
 */
package com.landeno.rjyczj.hidden;

public final class R$xml {

   public R$xml() {
   }
}
