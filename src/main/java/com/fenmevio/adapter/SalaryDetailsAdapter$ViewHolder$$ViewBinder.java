/*
 * Connects the six TextView fields of a SalaryDetailsAdapter.ViewHolder to views in a row for
 * ButterKnife. bind finds each view by its id in the source and casts it to the field's type, so
 * all six ids must exist. unbind sets the same six fields back to null, so the holder drops its
 * view references.
 */
package com.fenmevio.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class SalaryDetailsAdapter$ViewHolder$$ViewBinder<T extends SalaryDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each failed lookup throws with the quoted field name in its message. Because the lookups run
    // in declaration order, fields after a missing id stay unassigned.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.teams, "field 'teams'");
    target.teams = finder.castView(view, R.id.teams, "field 'teams'");
    view = finder.findRequiredView(source, R.id.workTypeName, "field 'workTypeName'");
    target.workTypeName = finder.castView(view, R.id.workTypeName, "field 'workTypeName'");
    view = finder.findRequiredView(source, R.id.attendanceDate, "field 'attendanceDate'");
    target.attendanceDate = finder.castView(view, R.id.attendanceDate, "field 'attendanceDate'");
    view = finder.findRequiredView(source, R.id.actualSalary, "field 'actualSalary'");
    target.actualSalary = finder.castView(view, R.id.actualSalary, "field 'actualSalary'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.age = null;
    target.teams = null;
    target.workTypeName = null;
    target.attendanceDate = null;
    target.actualSalary = null;
  }
}
