/*
 * Wires the 24 view fields of ApprovalDetailsActivity to views in its content and sends clicks on
 * three of them to the activity's single onViewClicked handler. ButterKnife.bind(this) in the
 * activity calls bind. For each id, bind looks the view up, casts it to the field's declared type
 * and assigns it. unbind later sets every one of those fields back to null. A missing id or a
 * wrong view type makes ButterKnife fail with the given description string, so binding stops at
 * the first bad view instead of leaving a field null.
 */
package com.fenmevio.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * T is bounded by the activity so the binder can assign its package-private fields directly,
 * including on a subclass.
 */
public class ApprovalDetailsActivity$$ViewBinder<T extends ApprovalDetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.userNameStr, "field 'userNameStr'");
		target.userNameStr = finder.castView(view, R.id.userNameStr, "field 'userNameStr'");
		view = finder.findRequiredView(source, R.id.status, "field 'status'");
		target.status = finder.castView(view, R.id.status, "field 'status'");
		view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv'");
		target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
		view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv'");
		target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
		view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
		target.duration = finder.castView(view, R.id.duration, "field 'duration'");
		view = finder.findRequiredView(source, R.id.post, "field 'post'");
		target.post = finder.castView(view, R.id.post, "field 'post'");
		view = finder.findRequiredView(source, R.id.postPhone, "field 'postPhone'");
		target.postPhone = finder.castView(view, R.id.postPhone, "field 'postPhone'");
		view = finder.findRequiredView(source, R.id.client, "field 'client'");
		target.client = finder.castView(view, R.id.client, "field 'client'");
		view = finder.findRequiredView(source, R.id.clientPost, "field 'clientPost'");
		target.clientPost = finder.castView(view, R.id.clientPost, "field 'clientPost'");
		view = finder.findRequiredView(source, R.id.clientPhone, "field 'clientPhone'");
		target.clientPhone = finder.castView(view, R.id.clientPhone, "field 'clientPhone'");
		view = finder.findRequiredView(source, R.id.leave_reason, "field 'leaveReason'");
		target.leaveReason = finder.castView(view, R.id.leave_reason, "field 'leaveReason'");
		view = finder.findRequiredView(source, R.id.approval_reason, "field 'approvalReason'");
		target.approvalReason = finder.castView(view, R.id.approval_reason, "field 'approvalReason'");
		// The description names both the field and the method because this view also gets a click
		// listener. The listener is attached to the same view local before it is reassigned by the
		// next lookup.
		view = finder.findRequiredView(source, R.id.rejectBtn, "field 'rejectBtn' and method 'onViewClicked'");
		target.rejectBtn = finder.castView(view, R.id.rejectBtn, "field 'rejectBtn'");
		// DebouncingOnClickListener drops further clicks until the main thread has run again, so a
		// quick double tap reaches onViewClicked once. That one handler tells the three clickable
		// views apart by id.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View unsafeView) {
						target.onViewClicked(unsafeView);
					}
				});
		view = finder.findRequiredView(source, R.id.agreedBtn, "field 'agreedBtn' and method 'onViewClicked'");
		target.agreedBtn = finder.castView(view, R.id.agreedBtn, "field 'agreedBtn'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View unsafeView) {
						target.onViewClicked(unsafeView);
					}
				});
		view = finder.findRequiredView(source, R.id.reasonLin, "field 'reasonLin'");
		target.reasonLin = finder.castView(view, R.id.reasonLin, "field 'reasonLin'");
		view = finder.findRequiredView(source, R.id.commitLin, "field 'commitLin'");
		target.commitLin = finder.castView(view, R.id.commitLin, "field 'commitLin'");
		view = finder.findRequiredView(source, R.id.process, "field 'processListView'");
		target.processListView = finder.castView(view, R.id.process, "field 'processListView'");
		// fake shares the handler with rejectBtn and agreedBtn, with the same debouncing.
		view = finder.findRequiredView(source, R.id.fake, "field 'fake' and method 'onViewClicked'");
		target.fake = finder.castView(view, R.id.fake, "field 'fake'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View unsafeView) {
						target.onViewClicked(unsafeView);
					}
				});
		view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
		target.flag = finder.castView(view, R.id.flag, "field 'flag'");
		view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
		target.unit = finder.castView(view, R.id.unit, "field 'unit'");
		view = finder.findRequiredView(source, R.id.fakePlace, "field 'fakePlace'");
		target.fakePlace = finder.castView(view, R.id.fakePlace, "field 'fakePlace'");
		view = finder.findRequiredView(source, R.id.placeLin, "field 'placeLin'");
		target.placeLin = finder.castView(view, R.id.placeLin, "field 'placeLin'");
		view = finder.findRequiredView(source, R.id.judgeTv, "field 'judgeTv'");
		target.judgeTv = finder.castView(view, R.id.judgeTv, "field 'judgeTv'");
	}

	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
		target.userNameStr = null;
		target.status = null;
		target.startTimeTv = null;
		target.endTimeTv = null;
		target.duration = null;
		target.post = null;
		target.postPhone = null;
		target.client = null;
		target.clientPost = null;
		target.clientPhone = null;
		target.leaveReason = null;
		target.approvalReason = null;
		target.rejectBtn = null;
		target.agreedBtn = null;
		target.reasonLin = null;
		target.commitLin = null;
		target.processListView = null;
		target.fake = null;
		target.flag = null;
		target.unit = null;
		target.fakePlace = null;
		target.placeLin = null;
		target.judgeTv = null;
	}
}
