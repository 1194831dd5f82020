/*
 * Connects an AddMaterialActivity to its inflated layout. bind looks up each required view id in
 * the source and casts it into the matching field of the target. For the three clickable views it
 * also attaches debounced listeners that forward to target.onViewClicked. unbind clears the same
 * fields, so the activity stops referencing views once the layout is gone. bind must run before
 * any code reads these fields, and the field names used here must stay in step with the activity's
 * declarations.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * The type parameter lets one binder serve the activity or any subclass, since every assignment
 * writes fields declared on AddMaterialActivity.
 */
public class AddMaterialActivity$$ViewBinder<T extends AddMaterialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is filled in two steps. findRequiredView fails with an error that includes
        // the quoted description if the id is absent from the layout. castView then converts the
        // view to the field's declared type, so a layout widget of the wrong kind fails here
        // rather than later.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.productEt, "field 'productEt'");
        target.productEt = finder.castView(view, R.id.productEt, "field 'productEt'");
        view = finder.findRequiredView(source, R.id.numEt, "field 'numEt'");
        target.numEt = finder.castView(view, R.id.numEt, "field 'numEt'");
        view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.batchEt, "field 'batchEt'");
        target.batchEt = finder.castView(view, R.id.batchEt, "field 'batchEt'");
        view = finder.findRequiredView(source, R.id.inStoreEt, "field 'inStoreEt'");
        target.inStoreEt = finder.castView(view, R.id.inStoreEt, "field 'inStoreEt'");
        view = finder.findRequiredView(source, R.id.specificationsTv, "field 'specificationsTv'");
        target.specificationsTv = finder.castView(view, R.id.specificationsTv, "field 'specificationsTv'");
        // The description names both the field and onViewClicked because this view also gets a
        // click listener. The listener is set on the located view, which is the same object stored
        // in commitBtn.
        view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on commit does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.restNumTv, "field 'restNumTv'");
        target.restNumTv = finder.castView(view, R.id.restNumTv, "field 'restNumTv'");
        // The layout id outStoreTv is bound to the field outStoreEt, which the activity declares
        // as an EditText, so the view at that id must be an editable text field.
        view = finder.findRequiredView(source, R.id.outStoreTv, "field 'outStoreEt'");
        target.outStoreEt = finder.castView(view, R.id.outStoreTv, "field 'outStoreEt'");
        view = finder.findRequiredView(source, R.id.outputLin, "field 'outputLin'");
        target.outputLin = finder.castView(view, R.id.outputLin, "field 'outputLin'");
        // The name and time rows are LinearLayouts acting as buttons; onViewClicked tells all
        // three clickable views apart only by view id.
        view = finder.findRequiredView(source, R.id.nameTvBtn, "field 'nameTvBtn' and method 'onViewClicked'");
        target.nameTvBtn = finder.castView(view, R.id.nameTvBtn, "field 'nameTvBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timeTvBtn, "field 'timeTvBtn' and method 'onViewClicked'");
        target.timeTvBtn = finder.castView(view, R.id.timeTvBtn, "field 'timeTvBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.inStoreFlowNo, "field 'inStoreFlowNoTv'");
        target.inStoreFlowNoTv = finder.castView(view, R.id.inStoreFlowNo, "field 'inStoreFlowNoTv'");
        view = finder.findRequiredView(source, R.id.inputTime, "field 'inputTimeTv'");
        target.inputTimeTv = finder.castView(view, R.id.inputTime, "field 'inputTimeTv'");
        view = finder.findRequiredView(source, R.id.testUnit, "field 'testUnitTv'");
        target.testUnitTv = finder.castView(view, R.id.testUnit, "field 'testUnitTv'");
        view = finder.findRequiredView(source, R.id.outMsgLine, "field 'outMsgLine'");
        target.outMsgLine = finder.castView(view, R.id.outMsgLine, "field 'outMsgLine'");
        view = finder.findRequiredView(source, R.id.testTime, "field 'testTimeTv'");
        target.testTimeTv = finder.castView(view, R.id.testTime, "field 'testTimeTv'");
        view = finder.findRequiredView(source, R.id.restLin, "field 'restLin'");
        target.restLin = finder.castView(view, R.id.restLin, "field 'restLin'");
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the click listeners stay attached to the views, so
        // unbind relies on the views themselves being discarded along with the layout.
        target.mTitleBar = null;
        target.nameTv = null;
        target.productEt = null;
        target.numEt = null;
        target.timeTv = null;
        target.batchEt = null;
        target.inStoreEt = null;
        target.specificationsTv = null;
        target.commitBtn = null;
        target.restNumTv = null;
        target.outStoreEt = null;
        target.outputLin = null;
        target.nameTvBtn = null;
        target.timeTvBtn = null;
        target.inStoreFlowNoTv = null;
        target.inputTimeTv = null;
        target.testUnitTv = null;
        target.outMsgLine = null;
        target.testTimeTv = null;
        target.restLin = null;
    }
}
