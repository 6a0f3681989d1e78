/*
 * Connects OChoseCityActivity's annotated view fields and handlers to the views under a given
 * root, and disconnects them again in unbind. The constructor finds each required view by id,
 * casts it into the activity field, and attaches a TextWatcher to the search box that forwards
 * onTextChanged to textChanged. It also attaches debounced click listeners that route both
 * tv_address and tv_reload to onViewClicked. Views that carry listeners are kept in their own
 * fields so unbind can detach them after the activity's fields are cleared. unbind works once, and
 * a second call throws.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;

public class OChoseCityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings are already cleared.
   */
  private OChoseCityActivity target;

  /**
   * The view and its watcher are kept together so unbind removes exactly this watcher.
   */
  private View etSearchView;
  private TextWatcher etSearchTextWatcher;
  private View tvAddressView;
  private View tvReloadView;

  public OChoseCityActivity_ViewBinding(OChoseCityActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OChoseCityActivity_ViewBinding(final OChoseCityActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'textChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Only onTextChanged forwards, passing text, start, before and count in that order; the other
    // two callbacks do nothing.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPosition = Utils.findRequiredViewAsType(source, R.id.cl_position, "field 'clPosition'", ConstraintLayout.class);
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", RecyclerView.class);
    target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    OChoseCityActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code sees null views; OChoseCityActivity.onLocationChanged checks
    // tvAddress for that.
    target.etSearch = null;
    target.tvCurrentPosition = null;
    target.tvAddress = null;
    target.tvReload = null;
    target.clPosition = null;
    target.listviewAllCity = null;
    target.listviewSearchResult = null;
    target.emptyView = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
