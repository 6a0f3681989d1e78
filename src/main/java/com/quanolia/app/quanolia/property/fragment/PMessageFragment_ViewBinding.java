/*
 * Binds PMessageFragment's two view fields by id on construction and sets them back to null on
 * unbind. No click listeners are attached here.
 */
package com.quanolia.app.quanolia.property.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class PMessageFragment_ViewBinding implements Unbinder {
  private PMessageFragment target;

  public PMessageFragment_ViewBinding(PMessageFragment target, View source) {
    this.target = target;

    target.nullConversation = Utils.findRequiredViewAsType(source, R.id.null_conversation, "field 'nullConversation'", TextView.class);
    // Throws if conv_list_view is missing or is not a ListView.
    target.convListView = Utils.findRequiredViewAsType(source, R.id.conv_list_view, "field 'convListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PMessageFragment target = this.target;
    // A second unbind throws, because target is already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullConversation = null;
    target.convListView = null;
  }
}
