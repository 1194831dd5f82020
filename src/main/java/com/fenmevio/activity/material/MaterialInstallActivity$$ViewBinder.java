/*
 * Connects each view field of the ledger-link screen to its layout view by id, and later clears
 * those fields again. bind looks up every id with findRequiredView, which stops with an error
 * naming the field if the view is missing. It then uses castView to convert the view to the
 * field's type and assigns it straight into the target. The commit button also gets a debounced
 * click listener that calls the activity's onViewClicked. unbind nulls the same fields. bind has
 * to run after the activity has set its content view, as onCreate does.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class MaterialInstallActivity$$ViewBinder<T extends MaterialInstallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, and source is the object searched. For an activity, that
   * is the activity itself. Every lookup here is required, so a layout without one of these ids
   * fails during bind instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the found view only until castView has stored
    // it in the field.
    View view;
    // The text argument only names the field in the error raised when the id is missing or the
    // view's type does not fit.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The organization label and the four cascading ledger spinners are bound here. Each spinner
    // is filled later from the ledger list.
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_first, "field 'spFirst'");
    target.spFirst = finder.castView(view, R.id.sp_first, "field 'spFirst'");
    view = finder.findRequiredView(source, R.id.sp_second, "field 'spSecond'");
    target.spSecond = finder.castView(view, R.id.sp_second, "field 'spSecond'");
    view = finder.findRequiredView(source, R.id.sp_third, "field 'spThird'");
    target.spThird = finder.castView(view, R.id.sp_third, "field 'spThird'");
    view = finder.findRequiredView(source, R.id.sp_fourth, "field 'spFourth'");
    target.spFourth = finder.castView(view, R.id.sp_fourth, "field 'spFourth'");
    // org is the container with the editable controls and orgMsg is its read-only counterpart. The
    // activity shows exactly one of them.
    view = finder.findRequiredView(source, R.id.org, "field 'org'");
    target.org = finder.castView(view, R.id.org, "field 'org'");
    view = finder.findRequiredView(source, R.id.orgMsgName, "field 'orgMsgName'");
    target.orgMsgName = finder.castView(view, R.id.orgMsgName, "field 'orgMsgName'");
    view = finder.findRequiredView(source, R.id.orgMsgFirst, "field 'orgMsgFirst'");
    target.orgMsgFirst = finder.castView(view, R.id.orgMsgFirst, "field 'orgMsgFirst'");
    view = finder.findRequiredView(source, R.id.orgMsgSecond, "field 'orgMsgSecond'");
    target.orgMsgSecond = finder.castView(view, R.id.orgMsgSecond, "field 'orgMsgSecond'");
    view = finder.findRequiredView(source, R.id.orgMsgThird, "field 'orgMsgThird'");
    target.orgMsgThird = finder.castView(view, R.id.orgMsgThird, "field 'orgMsgThird'");
    view = finder.findRequiredView(source, R.id.orgMsgFourth, "field 'orgMsgFourth'");
    target.orgMsgFourth = finder.castView(view, R.id.orgMsgFourth, "field 'orgMsgFourth'");
    view = finder.findRequiredView(source, R.id.orgMsg, "field 'orgMsg'");
    target.orgMsg = finder.castView(view, R.id.orgMsg, "field 'orgMsg'");
    view = finder.findRequiredView(source, R.id.productUnit, "field 'productUnit'");
    target.productUnit = finder.castView(view, R.id.productUnit, "field 'productUnit'");
    view = finder.findRequiredView(source, R.id.productNum, "field 'productNum'");
    target.productNum = finder.castView(view, R.id.productNum, "field 'productNum'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.productSpecifications, "field 'productSpecifications'");
    target.productSpecifications = finder.castView(view, R.id.productSpecifications, "field 'productSpecifications'");
    view = finder.findRequiredView(source, R.id.productTime, "field 'productTime'");
    target.productTime = finder.castView(view, R.id.productTime, "field 'productTime'");
    view = finder.findRequiredView(source, R.id.productBatch, "field 'productBatch'");
    target.productBatch = finder.castView(view, R.id.productBatch, "field 'productBatch'");
    view = finder.findRequiredView(source, R.id.product, "field 'product'");
    target.product = finder.castView(view, R.id.product, "field 'product'");
    // The in-store section starts here. Its picture grid and the row around it are bound a few
    // lines below.
    view = finder.findRequiredView(source, R.id.inputMsgBatch, "field 'inputMsgBatch'");
    target.inputMsgBatch = finder.castView(view, R.id.inputMsgBatch, "field 'inputMsgBatch'");
    view = finder.findRequiredView(source, R.id.inputMsgSpecifications, "field 'inputMsgSpecifications'");
    target.inputMsgSpecifications = finder.castView(view, R.id.inputMsgSpecifications, "field 'inputMsgSpecifications'");
    view = finder.findRequiredView(source, R.id.inputMsgNum, "field 'inputMsgNum'");
    target.inputMsgNum = finder.castView(view, R.id.inputMsgNum, "field 'inputMsgNum'");
    view = finder.findRequiredView(source, R.id.inputMsgUnit, "field 'inputMsgUnit'");
    target.inputMsgUnit = finder.castView(view, R.id.inputMsgUnit, "field 'inputMsgUnit'");
    view = finder.findRequiredView(source, R.id.inputMsgPerson, "field 'inputMsgPerson'");
    target.inputMsgPerson = finder.castView(view, R.id.inputMsgPerson, "field 'inputMsgPerson'");
    view = finder.findRequiredView(source, R.id.inputMsgTime, "field 'inputMsgTime'");
    target.inputMsgTime = finder.castView(view, R.id.inputMsgTime, "field 'inputMsgTime'");
    // The cast targets the custom MyGridView type, so the layout view with this id has to be that
    // class or a subclass of it.
    view = finder.findRequiredView(source, R.id.inputMsgGv, "field 'inputMsgGv'");
    target.inputMsgGv = finder.castView(view, R.id.inputMsgGv, "field 'inputMsgGv'");
    view = finder.findRequiredView(source, R.id.inputMsgPicLin, "field 'inputMsgPicLin'");
    target.inputMsgPicLin = finder.castView(view, R.id.inputMsgPicLin, "field 'inputMsgPicLin'");
    view = finder.findRequiredView(source, R.id.inputMsg, "field 'inputMsg'");
    target.inputMsg = finder.castView(view, R.id.inputMsg, "field 'inputMsg'");
    view = finder.findRequiredView(source, R.id.testMsgUnit, "field 'testMsgUnit'");
    target.testMsgUnit = finder.castView(view, R.id.testMsgUnit, "field 'testMsgUnit'");
    view = finder.findRequiredView(source, R.id.testMsgTime, "field 'testMsgTime'");
    target.testMsgTime = finder.castView(view, R.id.testMsgTime, "field 'testMsgTime'");
    view = finder.findRequiredView(source, R.id.testMsgGv, "field 'testMsgGv'");
    target.testMsgGv = finder.castView(view, R.id.testMsgGv, "field 'testMsgGv'");
    view = finder.findRequiredView(source, R.id.testMsgPicLin, "field 'testMsgPicLin'");
    target.testMsgPicLin = finder.castView(view, R.id.testMsgPicLin, "field 'testMsgPicLin'");
    view = finder.findRequiredView(source, R.id.testMsg, "field 'testMsg'");
    target.testMsg = finder.castView(view, R.id.testMsg, "field 'testMsg'");
    view = finder.findRequiredView(source, R.id.outMsgUnit, "field 'outMsgUnit'");
    target.outMsgUnit = finder.castView(view, R.id.outMsgUnit, "field 'outMsgUnit'");
    view = finder.findRequiredView(source, R.id.outMsgApplyPerson, "field 'outMsgApplyPerson'");
    target.outMsgApplyPerson = finder.castView(view, R.id.outMsgApplyPerson, "field 'outMsgApplyPerson'");
    view = finder.findRequiredView(source, R.id.outMsgOutNum, "field 'outMsgOutNum'");
    target.outMsgOutNum = finder.castView(view, R.id.outMsgOutNum, "field 'outMsgOutNum'");
    view = finder.findRequiredView(source, R.id.outMsgOutName, "field 'outMsgOutName'");
    target.outMsgOutName = finder.castView(view, R.id.outMsgOutName, "field 'outMsgOutName'");
    view = finder.findRequiredView(source, R.id.outMsgTime, "field 'outMsgTime'");
    target.outMsgTime = finder.castView(view, R.id.outMsgTime, "field 'outMsgTime'");
    view = finder.findRequiredView(source, R.id.outMsg, "field 'outMsg'");
    target.outMsg = finder.castView(view, R.id.outMsg, "field 'outMsg'");
    // The description mentions both the field and the click method, because a missing button
    // breaks both bindings at once.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    // The listener goes on the found view, which is the same object just stored in commitBtn.
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so rapid taps do not start several commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The click is forwarded without its view argument. onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  /**
   * Undoes bind for the same fields so the activity stops holding references to its views. The
   * click listener is not removed here; it stays on the button view.
   */
  @Override
  public void unbind(T target) {
    // The order matches bind, so a field added there should also be cleared here.
    target.mTitleBar = null;
    target.mSpinnerOrg = null;
    target.spFirst = null;
    target.spSecond = null;
    target.spThird = null;
    target.spFourth = null;
    target.org = null;
    target.orgMsgName = null;
    target.orgMsgFirst = null;
    target.orgMsgSecond = null;
    target.orgMsgThird = null;
    target.orgMsgFourth = null;
    target.orgMsg = null;
    target.productUnit = null;
    target.productNum = null;
    target.productName = null;
    target.productSpecifications = null;
    target.productTime = null;
    target.productBatch = null;
    target.product = null;
    target.inputMsgBatch = null;
    target.inputMsgSpecifications = null;
    target.inputMsgNum = null;
    target.inputMsgUnit = null;
    target.inputMsgPerson = null;
    target.inputMsgTime = null;
    target.inputMsgGv = null;
    target.inputMsgPicLin = null;
    target.inputMsg = null;
    target.testMsgUnit = null;
    target.testMsgTime = null;
    target.testMsgGv = null;
    target.testMsgPicLin = null;
    target.testMsg = null;
    target.outMsgUnit = null;
    target.outMsgApplyPerson = null;
    target.outMsgOutNum = null;
    target.outMsgOutName = null;
    target.outMsgTime = null;
    target.outMsg = null;
    // After this, any access to the view fields through the target finds null until bind runs
    // again.
    target.commitBtn = null;
  }
}
