/*
 * Looks up each view required by the resume preview layout, casts it to the field's declared type,
 * and stores it in the activity; there are no click listeners here. The constructor does all the
 * lookups at once and fails on the first missing or wrongly typed view. unbind() nulls every field
 * and can be called only once.
 */
package com.quanolia.app.quanolia.owner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.widget.RatingBar;

public class OResumePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(); that null is what makes a second unbind() throw.
     */
    private OResumePreviewActivity target;

    public OResumePreviewActivity_ViewBinding(OResumePreviewActivity target) {
        // The root is the window decor view, so ids are searched across the activity's full view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    public OResumePreviewActivity_ViewBinding(OResumePreviewActivity target, View source) {
        this.target = target;

        // Lookups run in a different order from the field declarations; order doesn't matter,
        // since each is independent and any failure throws before the activity uses the fields.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.llJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'llJobType'", LinearLayout.class);
        target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
        target.llJobTime = Utils.findRequiredViewAsType(source, R.id.ll_job_time, "field 'llJobTime'", LinearLayout.class);
        target.tvSelfEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_self_evaluation, "field 'tvSelfEvaluation'", TextView.class);
        target.rvEducational = Utils.findRequiredViewAsType(source, R.id.rv_educational, "field 'rvEducational'", RecyclerView.class);
        target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
        // The score, rating bar and count are bound even though the activity hides them for the
        // owner role; hidden views must still exist in the layout, or binding throws.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.rtbRating = Utils.findRequiredViewAsType(source, R.id.rtbRating, "field 'rtbRating'", RatingBar.class);
        target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    }

    @Override
    public void unbind() {
        OResumePreviewActivity target = this.target;
        // Reading the target into a local first lets the guard and the clearing both use one
        // snapshot before this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; afterwards, a callback
        // such as getResumeSuccess would fail on these fields.
        target.ivHead = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvSex = null;
        target.tvPosition = null;
        target.tvPhone = null;
        target.tvJobType = null;
        target.llJobType = null;
        target.tvJobTime = null;
        target.llJobTime = null;
        target.tvSelfEvaluation = null;
        target.rvEducational = null;
        target.rvWork = null;
        target.tvScore = null;
        target.rtbRating = null;
        target.tvScoreCount = null;
    }
}
