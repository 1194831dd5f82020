/*
 * Binds the add-task screen's views by id into the activity's fields, wires click handling, and
 * clears those fields on unbind. bind looks up each required view in the source and casts it to
 * its field's type. For the name and delete views it also attaches a debouncing listener that
 * forwards to the activity's onClick. unbind nulls the same five fields, so the activity keeps no
 * view references afterward.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class AddTaskActivity$$ViewBinder<T extends AddTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails if the id is missing from the layout, and the description string
        // names the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");

        view = (View) finder.findRequiredView(source, R.id.name, "field 'mNameBtn' and method 'onClick'");
        target.mNameBtn = (TextView) finder.castView(view, R.id.name, "field 'mNameBtn'");
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick
        // succession, so a double tap cannot start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The person view gets no listener because it is only filled in from code, when a machine
        // is picked or an existing task is loaded.
        view = (View) finder.findRequiredView(source, R.id.person, "field 'mPersonBtn'");
        target.mPersonBtn = (TextView) finder.castView(view, R.id.person, "field 'mPersonBtn'");

        view = (View) finder.findRequiredView(source, R.id.assignNum, "field 'mEtAssignNum'");
        target.mEtAssignNum = (EditText) finder.castView(view, R.id.assignNum, "field 'mEtAssignNum'");

        view = (View) finder.findRequiredView(source, R.id.delete, "field 'mDelBtn' and method 'onClick'");
        target.mDelBtn = (Button) finder.castView(view, R.id.delete, "field 'mDelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, so a field added to bind needs a matching line.
        target.mTitleBar = null;
        target.mNameBtn = null;
        target.mPersonBtn = null;
        target.mEtAssignNum = null;
        target.mDelBtn = null;
    }
}
