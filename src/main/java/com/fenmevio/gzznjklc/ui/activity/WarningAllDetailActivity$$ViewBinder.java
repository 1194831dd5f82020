/*
 * Wires each view field of WarningAllDetailActivity to its view by resource id, and later clears
 * those fields. bind looks up every id in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets the same sixteen fields back to null, so the activity stops
 * holding its views.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * The bound T lets this binder serve the activity or any subclass of it. Fields are written
 * directly, so in Java they cannot be private in the activity.
 */
public class WarningAllDetailActivity$$ViewBinder<T extends WarningAllDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each view is required, so a layout without any of
		// these ids makes bind fail, with the quoted field name in the message, instead of leaving
		// the field null.
		View view;
		view = finder.findRequiredView(source, R.id.warning_tunnelName, "field 'warningTunnelName'");
		target.warningTunnelName = finder.castView(view, R.id.warning_tunnelName, "field 'warningTunnelName'");
		view = finder.findRequiredView(source, R.id.warning_workfaceName, "field 'warningWorkfaceName'");
		target.warningWorkfaceName = finder.castView(view, R.id.warning_workfaceName, "field 'warningWorkfaceName'");
		view = finder.findRequiredView(source, R.id.warning_surfaceName, "field 'warningSurfaceName'");
		target.warningSurfaceName = finder.castView(view, R.id.warning_surfaceName, "field 'warningSurfaceName'");
		view = finder.findRequiredView(source, R.id.warning_cddianName, "field 'warningCddianName'");
		target.warningCddianName = finder.castView(view, R.id.warning_cddianName, "field 'warningCddianName'");
		view = finder.findRequiredView(source, R.id.warning_datetime, "field 'warningDatetime'");
		target.warningDatetime = finder.castView(view, R.id.warning_datetime, "field 'warningDatetime'");
		view = finder.findRequiredView(source, R.id.warning_dengji, "field 'warningDengji'");
		target.warningDengji = finder.castView(view, R.id.warning_dengji, "field 'warningDengji'");
		// castView takes the target type from the field, here ImageView. It fails if the layout
		// gives a view of another class for this id.
		view = finder.findRequiredView(source, R.id.imgs, "field 'imgs'");
		target.imgs = finder.castView(view, R.id.imgs, "field 'imgs'");
		view = finder.findRequiredView(source, R.id.warning_state, "field 'warningState'");
		target.warningState = finder.castView(view, R.id.warning_state, "field 'warningState'");
		view = finder.findRequiredView(source, R.id.warning_jctype, "field 'warningJctype'");
		target.warningJctype = finder.castView(view, R.id.warning_jctype, "field 'warningJctype'");
		view = finder.findRequiredView(source, R.id.warning_licheng, "field 'warningLicheng'");
		target.warningLicheng = finder.castView(view, R.id.warning_licheng, "field 'warningLicheng'");
		view = finder.findRequiredView(source, R.id.warning_person, "field 'warningPerson'");
		target.warningPerson = finder.castView(view, R.id.warning_person, "field 'warningPerson'");
		view = finder.findRequiredView(source, R.id.warning_chuliresult, "field 'warningChuliresult'");
		target.warningChuliresult = finder.castView(view, R.id.warning_chuliresult, "field 'warningChuliresult'");
		view = finder.findRequiredView(source, R.id.warning_chulidatetime, "field 'warningChulidatetime'");
		target.warningChulidatetime = finder.castView(view, R.id.warning_chulidatetime, "field 'warningChulidatetime'");
		view = finder.findRequiredView(source, R.id.warning_flag, "field 'warningFlag'");
		target.warningFlag = finder.castView(view, R.id.warning_flag, "field 'warningFlag'");
		view = finder.findRequiredView(source, R.id.warning_description, "field 'warningDescription'");
		target.warningDescription = finder.castView(view, R.id.warning_description, "field 'warningDescription'");
		// The title bar is assigned last. The activity's initTitleBar uses it, so bind must finish
		// before that call.
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
	}

	/**
	 * Undoes bind field by field. After it runs, any use of these fields throws a
	 * NullPointerException, so it belongs in teardown only.
	 */
	@Override
	public void unbind(T target) {
		target.warningTunnelName = null;
		target.warningWorkfaceName = null;
		target.warningSurfaceName = null;
		target.warningCddianName = null;
		target.warningDatetime = null;
		target.warningDengji = null;
		target.imgs = null;
		target.warningState = null;
		target.warningJctype = null;
		target.warningLicheng = null;
		target.warningPerson = null;
		target.warningChuliresult = null;
		target.warningChulidatetime = null;
		target.warningFlag = null;
		target.warningDescription = null;
		target.mTitleBar = null;
	}
}
