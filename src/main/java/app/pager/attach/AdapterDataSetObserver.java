/*
 * Bridges an adapter's DataSetObserver to a plain callback: each onChanged runs the base handler
 * and then the callback. onInvalidated is not forwarded.
 */
package app.pager.attach;

import android.database.DataSetObserver;

import app.actions.ActionLambda;
import functions.Function0;

public final class AdapterDataSetObserver extends DataSetObserver {
   public final Function0 callback;

   public AdapterDataSetObserver(ActionLambda callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged() {
      super.onChanged();
      this.callback.invoke();
   }
}
