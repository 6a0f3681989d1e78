/*
 * Binds the employer-area screen's views to the activity's fields and wires two listeners. A text
 * watcher on the search box passes each finished edit to textChanged, and a debounced click on the
 * search button calls onViewClicked. The constructor finds every view by id under the given root
 * and fails at once if one is missing or has the wrong type. It keeps both listener views so
 * unbind can detach them later. unbind may run only once: it clears the activity's fields, removes
 * both listeners and drops its own references.
 */
package com.quanolia.app.quanolia.property.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quanolia.app.quanolia.R;

public class PEmployerAreaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private PEmployerAreaActivity target;

  /**
   * Kept so unbind removes the watcher from the same view it was added to.
   */
  private View editSearchView;
  private TextWatcher editSearchWatcher;
  private View tvSearchView;

  public PEmployerAreaActivity_ViewBinding(PEmployerAreaActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PEmployerAreaActivity_ViewBinding(final PEmployerAreaActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    View view;
    // Fetched as a plain View and then cast, because the raw view is also kept for removing the
    // watcher later.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'editSearch' and method 'textChanged'");
    target.editSearch = Utils.castView(view, R.id.et_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    editSearchWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards; the other two callbacks are empty, so textChanged gets
        // the full Editable once per change.
        target.textChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editSearchWatcher);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener filters rapid repeated clicks, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.city2 = Utils.findRequiredViewAsType(source, R.id.city_2, "field 'city2'", TextView.class);
  }

  @Override
  public void unbind() {
    PEmployerAreaActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.listView = null;
    target.llMap = null;
    target.editSearch = null;
    target.searchListView = null;
    target.llSearch = null;
    target.tvCity = null;
    target.tvSearch = null;
    target.llTitle = null;
    target.city2 = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchWatcher);
    editSearchWatcher = null;
    editSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
