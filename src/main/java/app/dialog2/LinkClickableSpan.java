/*
 * Gives link text inside a TextView its click and drawing behaviour. onClick chooses a target by
 * kind and opens it through ModeDispatcher.openSimpleBrowser. For kinds 0 and 1 the address comes
 * from PrivacyDialogHelper's static serviceUrl or policyUrl, not from url. updateDrawState paints
 * every kind in color with no underline.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.model.ModeDispatcher;

// Kinds 0 and 1 open fixed pages titled with url's text minus the 《》 marks;
// any other kind opens url itself with view as the title.
public final class LinkClickableSpan extends ClickableSpan {
   public final String url;
   public final Object view;
   public final int color;
   public final int kind;

   @Override
   public final void onClick(View textView) {
      switch (this.kind) {
         case 0: {
            // Kinds 0 and 1 take the context from the stored TextView rather than from the clicked
            // view.
            Context context = ((TextView)this.view).getContext();
            // Only the full-width brackets are removed, wherever they occur: url "《Privacy
            // Policy》" gives the title "Privacy Policy".
            String title = this.url.replace("《", "").replace("》", "");
            ModeDispatcher.openSimpleBrowser(context, PrivacyDialogHelper.serviceUrl, title);
            break;
         }
         case 1: {
            Context context = ((TextView)this.view).getContext();
            String title = this.url.replace("《", "").replace("》", "");
            ModeDispatcher.openSimpleBrowser(context, PrivacyDialogHelper.policyUrl, title);
            break;
         }
         default: {
            Context context = textView.getContext();
            ModeDispatcher.openSimpleBrowser(context, this.url, (String)this.view);
         }
      }

   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      switch (this.kind) {
         case 0:
            ds.setUnderlineText(false);
            ds.setColor(this.color);
            break;
         case 1:
            ds.setUnderlineText(false);
            ds.setColor(this.color);
            break;
         default:
            // Only the default kind lets ClickableSpan apply its link colour and underline first;
            // the next two lines override both, so it draws the same as kinds 0 and 1.
            super.updateDrawState(ds);
            ds.setColor(this.color);
            ds.setUnderlineText(false);
      }

   }

   /**
    * kind is fixed per span; any value other than 0 or 1 takes the default branches in both
    * methods.
    */
   public LinkClickableSpan(TextView view, String url, int color, int kind) {
      this.url = url;
      this.view = view;
      this.color = color;
      this.kind = kind;
   }
}
