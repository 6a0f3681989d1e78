/*
 * Connects OAuthActivity's layout to its fields. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it in the activity. For the six clickable
 * views it also keeps its own reference and installs a listener that forwards to the activity's
 * onViewClicked. unbind() nulls the activity's fields and removes those listeners, and it can run
 * only once. The binding has to be created after the content view is set, because a required id
 * that cannot be found makes the lookup throw.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quanolia.app.quanolia.R;

/**
 * Finds the annotated views of the real-name verification screen, stores them in the activity
 * and attaches the click listeners; unbind() undoes it.
 */
public class OAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), which is how a second unbind
   * is detected.
   */
  private OAuthActivity target;

  /**
   * These views are kept apart from the activity's fields so that unbind() can still reach them to
   * remove their click listeners after the fields are cleared.
   */
  private View stSexView;
  private View stBirthView;
  private View ivAuthIdcardPositiveView;
  private View ivAuthIdcardBackView;
  private View ivAuthIdcardStudentzView;
  private View ivAuthIdcardStudentcView;

  /**
   * Searches from the window's decor view, so any view anywhere in the activity's window hierarchy
   * can be bound.
   */
  public OAuthActivity_ViewBinding(OAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public OAuthActivity_ViewBinding(final OAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts in one step. The quoted text only labels the error raised when the id is
    // absent or the view has a different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // A clickable view is first found as a plain View and then cast for the field, so the same
    // object fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.st_sex, "field 'stSex' and method 'onViewClicked'");
    target.stSex = Utils.castView(view, R.id.st_sex, "field 'stSex'", SuperTextView.class);
    stSexView = view;
    // All six listeners call the same onViewClicked, which must tell the views apart by their id.
    // The debouncing base class ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_birth, "field 'stBirth' and method 'onViewClicked'");
    target.stBirth = Utils.castView(view, R.id.st_birth, "field 'stBirth'", SuperTextView.class);
    stBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_idcard_positive, "field 'ivAuthIdcardPositive' and method 'onViewClicked'");
    target.ivAuthIdcardPositive = Utils.castView(view, R.id.iv_auth_idcard_positive, "field 'ivAuthIdcardPositive'", ImageView.class);
    ivAuthIdcardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_idcard_back, "field 'ivAuthIdcardBack' and method 'onViewClicked'");
    target.ivAuthIdcardBack = Utils.castView(view, R.id.iv_auth_idcard_back, "field 'ivAuthIdcardBack'", ImageView.class);
    ivAuthIdcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_idcard_studentz, "field 'ivAuthIdcardStudentz' and method 'onViewClicked'");
    target.ivAuthIdcardStudentz = Utils.castView(view, R.id.iv_auth_idcard_studentz, "field 'ivAuthIdcardStudentz'", ImageView.class);
    ivAuthIdcardStudentzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auth_idcard_studentc, "field 'ivAuthIdcardStudentc' and method 'onViewClicked'");
    target.ivAuthIdcardStudentc = Utils.castView(view, R.id.iv_auth_idcard_studentc, "field 'ivAuthIdcardStudentc'", ImageView.class);
    ivAuthIdcardStudentcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OAuthActivity target = this.target;
    // A second call fails loudly here instead of doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references the bound views, so any later use of these
    // fields throws NullPointerException.
    target.etName = null;
    target.etIdCard = null;
    target.stSex = null;
    target.stBirth = null;
    target.ivAuthIdcardPositive = null;
    target.ivAuthIdcardBack = null;
    target.ivAuthIdcardStudentz = null;
    target.ivAuthIdcardStudentc = null;

    // Removing the listeners means the views no longer hold objects that capture the activity.
    stSexView.setOnClickListener(null);
    stSexView = null;
    stBirthView.setOnClickListener(null);
    stBirthView = null;
    ivAuthIdcardPositiveView.setOnClickListener(null);
    ivAuthIdcardPositiveView = null;
    ivAuthIdcardBackView.setOnClickListener(null);
    ivAuthIdcardBackView = null;
    ivAuthIdcardStudentzView.setOnClickListener(null);
    ivAuthIdcardStudentzView = null;
    ivAuthIdcardStudentcView.setOnClickListener(null);
    ivAuthIdcardStudentcView = null;
  }
}
