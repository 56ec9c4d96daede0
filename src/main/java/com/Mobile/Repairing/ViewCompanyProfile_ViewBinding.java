/*
 * Binds the ViewCompanyProfile screen's views into the activity's fields and routes taps on five
 * views (chat icon, Instagram, YouTube, WhatsApp, share) to the activity's single onClick. The
 * constructor does every lookup and listener setup at once, and unbind undoes it. Each clickable
 * view is kept in a field of its own so unbind can detach its listener. The constructor must run
 * before unbind, and unbind can run only once.
 */
package com.Mobile.Repairing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewCompanyProfile_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings were already cleared; unbind checks and sets this.
   */
  private ViewCompanyProfile target;

  private View viewIcChat;

  private View viewInstagramLink;

  private View viewYoutubeLink;

  private View viewWhatsappLink;

  private View viewShareProfile;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set.
   */
  public ViewCompanyProfile_ViewBinding(ViewCompanyProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewCompanyProfile_ViewBinding(final ViewCompanyProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text only names the field in that error.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_email = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'company_email'", TextView.class);
    target.specialization = Utils.findRequiredViewAsType(source, R.id.specialization, "field 'specialization'", TextView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
    // The ic_company_logo field is bound to the R.id.ic_icon id, not an id named after the field.
    target.ic_company_logo = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_company_logo'", ImageView.class);
    // One lookup serves both the ic_chat field and its click listener; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.ic_chat_1, "field 'ic_chat' and method 'onClick'");
    target.ic_chat = Utils.castView(view, R.id.ic_chat_1, "field 'ic_chat'", ImageView.class);
    viewIcChat = view;
    // Every listener passes the tapped view to the same target.onClick, so that method can tell
    // the five views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The link and share views are not stored on the target; only this class keeps them, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.instagram_link, "method 'onClick'");
    viewInstagramLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_link, "method 'onClick'");
    viewYoutubeLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_link, "method 'onClick'");
    viewWhatsappLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_profile, "method 'onClick'");
    viewShareProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ViewCompanyProfile target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company_name = null;
    target.company_email = null;
    target.specialization = null;
    target.company_address = null;
    target.ic_company_logo = null;
    target.ic_chat = null;

    // Removing the listeners drops the views' references to the anonymous classes, which still
    // hold the target.
    viewIcChat.setOnClickListener(null);
    viewIcChat = null;
    viewInstagramLink.setOnClickListener(null);
    viewInstagramLink = null;
    viewYoutubeLink.setOnClickListener(null);
    viewYoutubeLink = null;
    viewWhatsappLink.setOnClickListener(null);
    viewWhatsappLink = null;
    viewShareProfile.setOnClickListener(null);
    viewShareProfile = null;
  }
}
