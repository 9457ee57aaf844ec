/*
 * Adapts XXPermissions' OnPermissionCallback to two Kotlin callbacks supplied at construction.
 * onGranted fires only when allGranted is true, so a partial grant does nothing in that method. A
 * denial marked do-not-ask-again opens the system permission screen instead of calling onDenied.
 */
package app.dialog2;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionResultCallback implements OnPermissionCallback {
   public final Function0 onGranted;
   public final FragmentActivity activity;
   public final Function0 onDenied;

   @Override
   public final void onGranted(List permissions, boolean allGranted) {
      if (allGranted) {
         this.onGranted.invoke();
      }
   }

   // A permanent denial sends the user to the system permission screen.
   @Override
   public final void onDenied(List permissions, boolean doNotAskAgain) {
      if (doNotAskAgain) {
         // The activity is used only here, as the context for launching that settings screen.
         XXPermissions.startPermissionActivity(this.activity, permissions);
      } else {
         this.onDenied.invoke();
      }
   }

   public PermissionResultCallback(FragmentActivity activity, Function0 onGranted, Function0 onDenied) {
      this.onGranted = onGranted;
      this.activity = activity;
      this.onDenied = onDenied;
   }
}
