/*
 * Runs a one-shot MediaStore query inside a suspend lambda and reports through a callback.
 * invokeSuspend queries the external Files table, reads each row's path into a list, closes the
 * cursor, and then passes the list to onResult. If the resolver returns no cursor, onResult still
 * runs, with an empty list. The query blocks the calling thread, so the dispatcher that launches
 * this decides where the I/O happens.
 */
package app.dialog2;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.io.Closeable;
import java.util.List;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QueryMediaFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FragmentActivity activity;
   public final Function1 onResult;

   public QueryMediaFilesCoroutine(FragmentActivity activity, Function1 onResult, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.onResult = onResult;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new QueryMediaFilesCoroutine(this.activity, this.onResult, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((QueryMediaFilesCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Collects the paths of all images and videos, newest first, and hands them to onResult.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      List list = new ArrayList();
      FragmentActivity activity = this.activity;
      // Only the path column is fetched; getColumnIndexOrThrow below throws
      // IllegalArgumentException if the provider lacks it.
      String[] projection = new String[]{"_data"};
      String selection = "media_type IN (1, 3)";
      // A null selectionArgs is needed because the selection has no placeholders; "date_modified
      // DESC" puts the newest rows first in the list.
      Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, (String[])null, "date_modified DESC");
      if (cursor != null) {
         Closeable closeable = (Closeable)cursor;

         try {
            Cursor mediaCursor = (Cursor)closeable;
            int col = mediaCursor.getColumnIndexOrThrow("_data");

            while(mediaCursor.moveToNext()) {
               String path = mediaCursor.getString(col);
               // A null path throws here, which leads to the catch below: the cursor is closed and
               // the error propagates, so onResult is never called.
               Intrinsics.checkNotNull(path);
               list.add(path);
            }
         } catch (Throwable error) {
            try {
               throw error;
            } finally {
               // closeFinally closes the cursor even on failure; if close also throws, that
               // exception is added as suppressed to the original one.
               CloseableKt.closeFinally(closeable, error);
            }
         }

         // On the normal path the cursor is closed only after every row has been read.
         CloseableKt.closeFinally(closeable, (Throwable)null);
      }

      this.onResult.invoke(list);
      return Unit.INSTANCE;
   }
}
