/*
 * Looks up the sixty views of one mix-details item and stores them in the package-visible fields
 * of a MixDetailsAdapter.ViewHolder, and clears those same fields again on request. The views come
 * in fifteen groups of four: a LinearLayout row container, then the prescription, reality and
 * deviation TextViews of that row. bind must run before the adapter reads any of these fields,
 * because until then each field is null. ButterKnife reaches this class through the
 * ButterKnife.bind call in the ViewHolder constructor. unbind sets all sixty fields back to null
 * in the same order bind filled them.
 */
package com.fenmevio.yjpt.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

/**
 * The type parameter accepts MixDetailsAdapter.ViewHolder or any subclass of it, so inherited
 * fields are filled as well. The binder keeps no state of its own, so one instance can bind any
 * number of holders.
 */
public class MixDetailsAdapter$ViewHolder$$ViewBinder<T extends MixDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is filled by two calls. findRequiredView searches source for the id and throws,
   * naming the field, if the layout lacks it. castView then converts the found View to the field's
   * declared type, and it also throws and names the field if the widget in the layout has a
   * different type. A layout missing any of the sixty ids stops binding at that id: fields set
   * before it stay set and the later ones stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup. It only carries the found View from
    // findRequiredView into castView, and the next pair overwrites it.
    View view;
    // water1 group: the row container and its three value texts. The quoted string repeats the
    // target field name and appears only in the exception message when a lookup or cast fails. A
    // renamed field therefore leaves a stale name in that message unless the string is changed
    // too.
    view = finder.findRequiredView(source, R.id.linear_water1, "field 'mLinearWater1'");
    target.mLinearWater1 = (LinearLayout) finder.castView(view, R.id.linear_water1, "field 'mLinearWater1'");
    view = finder.findRequiredView(source, R.id.prescription_water1, "field 'mTextPrescriptionWater1'");
    target.mTextPrescriptionWater1 = (TextView) finder.castView(view, R.id.prescription_water1, "field 'mTextPrescriptionWater1'");
    view = finder.findRequiredView(source, R.id.reality_water1, "field 'mTextRealityWater1'");
    target.mTextRealityWater1 = (TextView) finder.castView(view, R.id.reality_water1, "field 'mTextRealityWater1'");
    view = finder.findRequiredView(source, R.id.deviation_water1, "field 'mTextDeviationWater1'");
    target.mTextDeviationWater1 = (TextView) finder.castView(view, R.id.deviation_water1, "field 'mTextDeviationWater1'");
    // sand1 group. In every group the LinearLayout is bound first. When both of a row's amounts
    // are zero the adapter hides only this container, so the three TextViews inside stay bound but
    // are not seen.
    view = finder.findRequiredView(source, R.id.linear_sand1, "field 'mLinearSand1'");
    target.mLinearSand1 = (LinearLayout) finder.castView(view, R.id.linear_sand1, "field 'mLinearSand1'");
    view = finder.findRequiredView(source, R.id.prescription_sand1, "field 'mTextPrescriptionSand1'");
    target.mTextPrescriptionSand1 = (TextView) finder.castView(view, R.id.prescription_sand1, "field 'mTextPrescriptionSand1'");
    view = finder.findRequiredView(source, R.id.reality_sand1, "field 'mTextRealitySand1'");
    target.mTextRealitySand1 = (TextView) finder.castView(view, R.id.reality_sand1, "field 'mTextRealitySand1'");
    view = finder.findRequiredView(source, R.id.deviation_sand1, "field 'mTextDeviationSand1'");
    target.mTextDeviationSand1 = (TextView) finder.castView(view, R.id.deviation_sand1, "field 'mTextDeviationSand1'");
    // sand2 group. The id prefixes linear_, prescription_, reality_ and deviation_, together with
    // the suffix, decide which field each view lands in.
    view = finder.findRequiredView(source, R.id.linear_sand2, "field 'mLinearSand2'");
    target.mLinearSand2 = (LinearLayout) finder.castView(view, R.id.linear_sand2, "field 'mLinearSand2'");
    view = finder.findRequiredView(source, R.id.prescription_sand2, "field 'mTextPrescriptionSand2'");
    target.mTextPrescriptionSand2 = (TextView) finder.castView(view, R.id.prescription_sand2, "field 'mTextPrescriptionSand2'");
    view = finder.findRequiredView(source, R.id.reality_sand2, "field 'mTextRealitySand2'");
    target.mTextRealitySand2 = (TextView) finder.castView(view, R.id.reality_sand2, "field 'mTextRealitySand2'");
    view = finder.findRequiredView(source, R.id.deviation_sand2, "field 'mTextDeviationSand2'");
    target.mTextDeviationSand2 = (TextView) finder.castView(view, R.id.deviation_sand2, "field 'mTextDeviationSand2'");
    // macadam1 group, the first of three macadam rows. The rows differ only by the trailing digit
    // in both the ids and the field names.
    view = finder.findRequiredView(source, R.id.linear_macadam1, "field 'mLinearMacadam1'");
    target.mLinearMacadam1 = (LinearLayout) finder.castView(view, R.id.linear_macadam1, "field 'mLinearMacadam1'");
    view = finder.findRequiredView(source, R.id.prescription_macadam1, "field 'mTextPrescriptionMacadam1'");
    target.mTextPrescriptionMacadam1 = (TextView) finder.castView(view, R.id.prescription_macadam1, "field 'mTextPrescriptionMacadam1'");
    view = finder.findRequiredView(source, R.id.reality_macadam1, "field 'mTextRealityMacadam1'");
    target.mTextRealityMacadam1 = (TextView) finder.castView(view, R.id.reality_macadam1, "field 'mTextRealityMacadam1'");
    view = finder.findRequiredView(source, R.id.deviation_macadam1, "field 'mTextDeviationMacadam1'");
    target.mTextDeviationMacadam1 = (TextView) finder.castView(view, R.id.deviation_macadam1, "field 'mTextDeviationMacadam1'");
    // macadam2 group. The adapter recolours its deviation view from the macadam2 deviation value,
    // so that id must keep pointing at a TextView or castView throws.
    view = finder.findRequiredView(source, R.id.linear_macadam2, "field 'mLinearMacadam2'");
    target.mLinearMacadam2 = (LinearLayout) finder.castView(view, R.id.linear_macadam2, "field 'mLinearMacadam2'");
    view = finder.findRequiredView(source, R.id.prescription_macadam2, "field 'mTextPrescriptionMacadam2'");
    target.mTextPrescriptionMacadam2 = (TextView) finder.castView(view, R.id.prescription_macadam2, "field 'mTextPrescriptionMacadam2'");
    view = finder.findRequiredView(source, R.id.reality_macadam2, "field 'mTextRealityMacadam2'");
    target.mTextRealityMacadam2 = (TextView) finder.castView(view, R.id.reality_macadam2, "field 'mTextRealityMacadam2'");
    view = finder.findRequiredView(source, R.id.deviation_macadam2, "field 'mTextDeviationMacadam2'");
    target.mTextDeviationMacadam2 = (TextView) finder.castView(view, R.id.deviation_macadam2, "field 'mTextDeviationMacadam2'");
    // macadam3 group, the last of the macadam rows.
    view = finder.findRequiredView(source, R.id.linear_macadam3, "field 'mLinearMacadam3'");
    target.mLinearMacadam3 = (LinearLayout) finder.castView(view, R.id.linear_macadam3, "field 'mLinearMacadam3'");
    view = finder.findRequiredView(source, R.id.prescription_macadam3, "field 'mTextPrescriptionMacadam3'");
    target.mTextPrescriptionMacadam3 = (TextView) finder.castView(view, R.id.prescription_macadam3, "field 'mTextPrescriptionMacadam3'");
    view = finder.findRequiredView(source, R.id.reality_macadam3, "field 'mTextRealityMacadam3'");
    target.mTextRealityMacadam3 = (TextView) finder.castView(view, R.id.reality_macadam3, "field 'mTextRealityMacadam3'");
    view = finder.findRequiredView(source, R.id.deviation_macadam3, "field 'mTextDeviationMacadam3'");
    target.mTextDeviationMacadam3 = (TextView) finder.castView(view, R.id.deviation_macadam3, "field 'mTextDeviationMacadam3'");
    // cement1 group, the first of three cement rows, bound in ascending digit order.
    view = finder.findRequiredView(source, R.id.linear_cement1, "field 'mLinearCement1'");
    target.mLinearCement1 = (LinearLayout) finder.castView(view, R.id.linear_cement1, "field 'mLinearCement1'");
    view = finder.findRequiredView(source, R.id.prescription_cement1, "field 'mTextPrescriptionCement1'");
    target.mTextPrescriptionCement1 = (TextView) finder.castView(view, R.id.prescription_cement1, "field 'mTextPrescriptionCement1'");
    view = finder.findRequiredView(source, R.id.reality_cement1, "field 'mTextRealityCement1'");
    target.mTextRealityCement1 = (TextView) finder.castView(view, R.id.reality_cement1, "field 'mTextRealityCement1'");
    view = finder.findRequiredView(source, R.id.deviation_cement1, "field 'mTextDeviationCement1'");
    target.mTextDeviationCement1 = (TextView) finder.castView(view, R.id.deviation_cement1, "field 'mTextDeviationCement1'");
    view = finder.findRequiredView(source, R.id.linear_cement2, "field 'mLinearCement2'");
    target.mLinearCement2 = (LinearLayout) finder.castView(view, R.id.linear_cement2, "field 'mLinearCement2'");
    view = finder.findRequiredView(source, R.id.prescription_cement2, "field 'mTextPrescriptionCement2'");
    target.mTextPrescriptionCement2 = (TextView) finder.castView(view, R.id.prescription_cement2, "field 'mTextPrescriptionCement2'");
    view = finder.findRequiredView(source, R.id.reality_cement2, "field 'mTextRealityCement2'");
    target.mTextRealityCement2 = (TextView) finder.castView(view, R.id.reality_cement2, "field 'mTextRealityCement2'");
    view = finder.findRequiredView(source, R.id.deviation_cement2, "field 'mTextDeviationCement2'");
    target.mTextDeviationCement2 = (TextView) finder.castView(view, R.id.deviation_cement2, "field 'mTextDeviationCement2'");
    // cement3 group, completing the cement rows.
    view = finder.findRequiredView(source, R.id.linear_cement3, "field 'mLinearCement3'");
    target.mLinearCement3 = (LinearLayout) finder.castView(view, R.id.linear_cement3, "field 'mLinearCement3'");
    view = finder.findRequiredView(source, R.id.prescription_cement3, "field 'mTextPrescriptionCement3'");
    target.mTextPrescriptionCement3 = (TextView) finder.castView(view, R.id.prescription_cement3, "field 'mTextPrescriptionCement3'");
    view = finder.findRequiredView(source, R.id.reality_cement3, "field 'mTextRealityCement3'");
    target.mTextRealityCement3 = (TextView) finder.castView(view, R.id.reality_cement3, "field 'mTextRealityCement3'");
    view = finder.findRequiredView(source, R.id.deviation_cement3, "field 'mTextDeviationCement3'");
    target.mTextDeviationCement3 = (TextView) finder.castView(view, R.id.deviation_cement3, "field 'mTextDeviationCement3'");
    // minera group. The ids and fields use the spelling minera, while the adapter fills these
    // views from its getMineral getters, so a text search for one spelling will not find the
    // other.
    view = finder.findRequiredView(source, R.id.linear_minera, "field 'mLinearMinera'");
    target.mLinearMinera = (LinearLayout) finder.castView(view, R.id.linear_minera, "field 'mLinearMinera'");
    view = finder.findRequiredView(source, R.id.prescription_minera, "field 'mTextPrescriptionMinera'");
    target.mTextPrescriptionMinera = (TextView) finder.castView(view, R.id.prescription_minera, "field 'mTextPrescriptionMinera'");
    view = finder.findRequiredView(source, R.id.reality_minera, "field 'mTextRealityMinera'");
    target.mTextRealityMinera = (TextView) finder.castView(view, R.id.reality_minera, "field 'mTextRealityMinera'");
    view = finder.findRequiredView(source, R.id.deviation_minera, "field 'mTextDeviationMinera'");
    target.mTextDeviationMinera = (TextView) finder.castView(view, R.id.deviation_minera, "field 'mTextDeviationMinera'");
    // coom1 group, the first of two coom rows.
    view = finder.findRequiredView(source, R.id.linear_coom1, "field 'mLinearCoom1'");
    target.mLinearCoom1 = (LinearLayout) finder.castView(view, R.id.linear_coom1, "field 'mLinearCoom1'");
    view = finder.findRequiredView(source, R.id.prescription_coom1, "field 'mTextPrescriptionCoom1'");
    target.mTextPrescriptionCoom1 = (TextView) finder.castView(view, R.id.prescription_coom1, "field 'mTextPrescriptionCoom1'");
    view = finder.findRequiredView(source, R.id.reality_coom1, "field 'mTextRealityCoom1'");
    target.mTextRealityCoom1 = (TextView) finder.castView(view, R.id.reality_coom1, "field 'mTextRealityCoom1'");
    view = finder.findRequiredView(source, R.id.deviation_coom1, "field 'mTextDeviationCoom1'");
    target.mTextDeviationCoom1 = (TextView) finder.castView(view, R.id.deviation_coom1, "field 'mTextDeviationCoom1'");
    view = finder.findRequiredView(source, R.id.linear_coom2, "field 'mLinearCoom2'");
    target.mLinearCoom2 = (LinearLayout) finder.castView(view, R.id.linear_coom2, "field 'mLinearCoom2'");
    view = finder.findRequiredView(source, R.id.prescription_coom2, "field 'mTextPrescriptionCoom2'");
    target.mTextPrescriptionCoom2 = (TextView) finder.castView(view, R.id.prescription_coom2, "field 'mTextPrescriptionCoom2'");
    view = finder.findRequiredView(source, R.id.reality_coom2, "field 'mTextRealityCoom2'");
    target.mTextRealityCoom2 = (TextView) finder.castView(view, R.id.reality_coom2, "field 'mTextRealityCoom2'");
    view = finder.findRequiredView(source, R.id.deviation_coom2, "field 'mTextDeviationCoom2'");
    target.mTextDeviationCoom2 = (TextView) finder.castView(view, R.id.deviation_coom2, "field 'mTextDeviationCoom2'");
    // water2 group, bound after the coom groups rather than next to water1. The order only mirrors
    // the ViewHolder declarations and does not change the result, because each lookup searches
    // source on its own.
    view = finder.findRequiredView(source, R.id.linear_water2, "field 'mLinearWater2'");
    target.mLinearWater2 = (LinearLayout) finder.castView(view, R.id.linear_water2, "field 'mLinearWater2'");
    view = finder.findRequiredView(source, R.id.prescription_water2, "field 'mTextPrescriptionWater2'");
    target.mTextPrescriptionWater2 = (TextView) finder.castView(view, R.id.prescription_water2, "field 'mTextPrescriptionWater2'");
    view = finder.findRequiredView(source, R.id.reality_water2, "field 'mTextRealityWater2'");
    target.mTextRealityWater2 = (TextView) finder.castView(view, R.id.reality_water2, "field 'mTextRealityWater2'");
    view = finder.findRequiredView(source, R.id.deviation_water2, "field 'mTextDeviationWater2'");
    target.mTextDeviationWater2 = (TextView) finder.castView(view, R.id.deviation_water2, "field 'mTextDeviationWater2'");
    // agent1 group.
    view = finder.findRequiredView(source, R.id.linear_agent1, "field 'mLinearAgent1'");
    target.mLinearAgent1 = (LinearLayout) finder.castView(view, R.id.linear_agent1, "field 'mLinearAgent1'");
    view = finder.findRequiredView(source, R.id.prescription_agent1, "field 'mTextPrescriptionAgent1'");
    target.mTextPrescriptionAgent1 = (TextView) finder.castView(view, R.id.prescription_agent1, "field 'mTextPrescriptionAgent1'");
    view = finder.findRequiredView(source, R.id.reality_agent1, "field 'mTextRealityAgent1'");
    target.mTextRealityAgent1 = (TextView) finder.castView(view, R.id.reality_agent1, "field 'mTextRealityAgent1'");
    view = finder.findRequiredView(source, R.id.deviation_agent1, "field 'mTextDeviationAgent1'");
    target.mTextDeviationAgent1 = (TextView) finder.castView(view, R.id.deviation_agent1, "field 'mTextDeviationAgent1'");
    // agent2 group, the last one. Once it is cast without error, all sixty fields of target are
    // non-null.
    view = finder.findRequiredView(source, R.id.linear_agent2, "field 'mLinearAgent2'");
    target.mLinearAgent2 = (LinearLayout) finder.castView(view, R.id.linear_agent2, "field 'mLinearAgent2'");
    view = finder.findRequiredView(source, R.id.prescription_agent2, "field 'mTextPrescriptionAgent2'");
    target.mTextPrescriptionAgent2 = (TextView) finder.castView(view, R.id.prescription_agent2, "field 'mTextPrescriptionAgent2'");
    view = finder.findRequiredView(source, R.id.reality_agent2, "field 'mTextRealityAgent2'");
    target.mTextRealityAgent2 = (TextView) finder.castView(view, R.id.reality_agent2, "field 'mTextRealityAgent2'");
    view = finder.findRequiredView(source, R.id.deviation_agent2, "field 'mTextDeviationAgent2'");
    target.mTextDeviationAgent2 = (TextView) finder.castView(view, R.id.deviation_agent2, "field 'mTextDeviationAgent2'");
  }

  /**
   * Drops the holder's references to its item views by nulling each field that bind set, and
   * leaves the views themselves untouched. After it runs, any code that reads these fields gets
   * null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Nulling follows the same group order as bind, four fields per group. A field added to bind
    // needs a matching line here to keep the two lists in step.
    target.mLinearWater1 = null;
    target.mTextPrescriptionWater1 = null;
    target.mTextRealityWater1 = null;
    target.mTextDeviationWater1 = null;
    target.mLinearSand1 = null;
    target.mTextPrescriptionSand1 = null;
    target.mTextRealitySand1 = null;
    target.mTextDeviationSand1 = null;
    target.mLinearSand2 = null;
    target.mTextPrescriptionSand2 = null;
    target.mTextRealitySand2 = null;
    target.mTextDeviationSand2 = null;
    target.mLinearMacadam1 = null;
    target.mTextPrescriptionMacadam1 = null;
    target.mTextRealityMacadam1 = null;
    target.mTextDeviationMacadam1 = null;
    target.mLinearMacadam2 = null;
    target.mTextPrescriptionMacadam2 = null;
    target.mTextRealityMacadam2 = null;
    target.mTextDeviationMacadam2 = null;
    target.mLinearMacadam3 = null;
    target.mTextPrescriptionMacadam3 = null;
    target.mTextRealityMacadam3 = null;
    target.mTextDeviationMacadam3 = null;
    target.mLinearCement1 = null;
    target.mTextPrescriptionCement1 = null;
    target.mTextRealityCement1 = null;
    target.mTextDeviationCement1 = null;
    target.mLinearCement2 = null;
    target.mTextPrescriptionCement2 = null;
    target.mTextRealityCement2 = null;
    target.mTextDeviationCement2 = null;
    target.mLinearCement3 = null;
    target.mTextPrescriptionCement3 = null;
    target.mTextRealityCement3 = null;
    target.mTextDeviationCement3 = null;
    // The minera fields are cleared in the same position they hold in bind, after the three cement
    // groups.
    target.mLinearMinera = null;
    target.mTextPrescriptionMinera = null;
    target.mTextRealityMinera = null;
    target.mTextDeviationMinera = null;
    target.mLinearCoom1 = null;
    target.mTextPrescriptionCoom1 = null;
    target.mTextRealityCoom1 = null;
    target.mTextDeviationCoom1 = null;
    target.mLinearCoom2 = null;
    target.mTextPrescriptionCoom2 = null;
    target.mTextRealityCoom2 = null;
    target.mTextDeviationCoom2 = null;
    target.mLinearWater2 = null;
    target.mTextPrescriptionWater2 = null;
    target.mTextRealityWater2 = null;
    target.mTextDeviationWater2 = null;
    target.mLinearAgent1 = null;
    target.mTextPrescriptionAgent1 = null;
    target.mTextRealityAgent1 = null;
    target.mTextDeviationAgent1 = null;
    target.mLinearAgent2 = null;
    target.mTextPrescriptionAgent2 = null;
    target.mTextRealityAgent2 = null;
    // This is the last of the sixty assignments. After it the holder keeps no view reference that
    // this binder gave it.
    target.mTextDeviationAgent2 = null;
  }
}
