/*
 * Shows one list item that compares up to fifteen mix ingredients, each with a prescription
 * amount, a reality amount and a deviation percentage, all read from the single MixModule given to
 * the constructor. onCreateViewHolder inflates item_mix_details, and the ViewHolder constructor
 * binds its sixty views through ButterKnife. onBindViewHolder then walks the fifteen rows in a
 * fixed order. A row is hidden when both of its amounts are exactly zero; otherwise the code
 * writes both amounts and the deviation and colours the deviation by its absolute size.
 * getItemCount is fixed at one, so the position argument is never consulted.
 */
package com.fenmevio.yjpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.yjpt.module.MixModule;

/**
 * 混合料评价页面Adapter
 */

public class MixDetailsAdapter extends RecyclerView.Adapter<MixDetailsAdapter.ViewHolder> {

    /**
     * Used only to obtain a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * The one record the whole list shows. It is read on every bind and never reassigned after
     * construction, so changes made to this object in place show up at the next bind.
     */
    private MixModule mixModule;

    /**
     * Stores both references as given. A null mixModule is not rejected here; it would only fail
     * once onBindViewHolder calls its getters.
     */
    public MixDetailsAdapter(Context context, MixModule mixModule) {
        this.context = context;
        this.mixModule = mixModule;
    }

    /**
     * The int view-type argument is unused, because the adapter has one layout for its only item.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against viewGroup with attachToRoot false. The parent's LayoutParams still
        // apply to the row root, and RecyclerView adds the view itself later. With true, inflate
        // would attach the view, and RecyclerView adding it again would fail.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_mix_details, viewGroup, false);
        // The ViewHolder constructor binds all sixty fields right away, so a layout missing any
        // listed id fails here rather than during onBindViewHolder.
        return new ViewHolder(inflate);
    }

    /**
     * Fills the single item from mixModule. Position i is ignored because every bind reads the
     * same module. Each of the fifteen blocks touches only its own four views and its own three
     * getters, so a block can be changed or removed without affecting the others.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A row is hidden only when the prescription (_p) value and the reality value both equal
        // 0.0. If either one is nonzero, including a negative value, the row is filled. For
        // example, water1_p 120 with water1 0 still shows the row. GONE also frees the row's space
        // in the layout.
        if (mixModule.getWater1_p() == 0.0 && mixModule.getWater1() == 0.0) {
            viewHolder.mLinearWater1.setVisibility(View.GONE);
        } else {
            // The reality text is whatever String.valueOf produces for the getter's value, with no
            // rounding or unit added.
            viewHolder.mTextRealityWater1.setText(String.valueOf(mixModule.getWater1()));
            // The prescription text is written in the same way, so both amounts share one
            // formatting.
            viewHolder.mTextPrescriptionWater1.setText(String.valueOf(mixModule.getWater1_p()));
            // The deviation is tested through its string form. String.valueOf of a null reference
            // yields "null", so this branch catches a missing deviation and shows "0". In that
            // case no percent sign is added and the text colour is not changed.
            if (String.valueOf(mixModule.getWater1_w()).equals("null")) {
                viewHolder.mTextDeviationWater1.setText("0");
            } else {
                // The concatenation already yields a String, so the outer String.valueOf passes it
                // through unchanged. A deviation of -4.2 is shown as "-4.2%".
                viewHolder.mTextDeviationWater1.setText(String.valueOf(mixModule.getWater1_w() + "%"));
                // Math.abs makes the colour ignore the sign, so deviations of -7 and 7 both give
                // db 7.
                double db = Math.abs(Double.valueOf(mixModule.getWater1_w()));
                // The bands are checked top to bottom: above 3 up to 5 inclusive gets #04BD93,
                // above 5 up to 10 gets #FF9900, above 10 gets #EB4F38, and anything else, meaning
                // 3 or less, gets #333333. For example, db 5.0 takes the first colour, 5.01 and
                // 10.0 the second, 10.5 the third, and 3.0 the last. A NaN db fails every
                // comparison and also ends in the last branch.
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationWater1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationWater1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationWater1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    // The numeric branch sets a colour on every path, so binding the same holder
                    // again with a smaller deviation cannot keep a colour left from an earlier,
                    // larger value.
                    viewHolder.mTextDeviationWater1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The sand1 row repeats the water1 steps of hide, fill and colour, reading getSand1,
        // getSand1_p and getSand1_w.
        if (mixModule.getSand1_p() == 0.0 && mixModule.getSand1() == 0.0) {
            viewHolder.mLinearSand1.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealitySand1.setText(String.valueOf(mixModule.getSand1()));
            viewHolder.mTextPrescriptionSand1.setText(String.valueOf(mixModule.getSand1_p()));
            if (String.valueOf(mixModule.getSand1_w()).equals("null")) {
                viewHolder.mTextDeviationSand1.setText("0");
            } else {
                viewHolder.mTextDeviationSand1.setText(String.valueOf(mixModule.getSand1_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getSand1_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationSand1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationSand1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationSand1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationSand1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The sand2 row follows the same steps with the sand2 getters and views.
        if (mixModule.getSand2_p() == 0.0 && mixModule.getSand2() == 0.0) {
            viewHolder.mLinearSand2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealitySand2.setText(String.valueOf(mixModule.getSand2()));
            viewHolder.mTextPrescriptionSand2.setText(String.valueOf(mixModule.getSand2_p()));
            if (String.valueOf(mixModule.getSand2_w()).equals("null")) {
                viewHolder.mTextDeviationSand2.setText("0");
            } else {
                viewHolder.mTextDeviationSand2.setText(String.valueOf(mixModule.getSand2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getSand2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationSand2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationSand2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationSand2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationSand2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The macadam1 row follows the same steps. Each of the three macadam blocks reads only its
        // own numbered getters.
        if (mixModule.getMacadam1_p() == 0.0 && mixModule.getMacadam1() == 0.0) {
            viewHolder.mLinearMacadam1.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityMacadam1.setText(String.valueOf(mixModule.getMacadam1()));
            viewHolder.mTextPrescriptionMacadam1.setText(String.valueOf(mixModule.getMacadam1_p()));
            if (String.valueOf(mixModule.getMacadam1_w()).equals("null")) {
                viewHolder.mTextDeviationMacadam1.setText("0");
            } else {
                viewHolder.mTextDeviationMacadam1.setText(String.valueOf(mixModule.getMacadam1_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getMacadam1_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationMacadam1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationMacadam1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationMacadam1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationMacadam1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The macadam2 row follows the same steps. Hiding it does not affect macadam1 or macadam3,
        // whose zero checks are separate.
        if (mixModule.getMacadam2_p() == 0.0 && mixModule.getMacadam2() == 0.0) {
            viewHolder.mLinearMacadam2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityMacadam2.setText(String.valueOf(mixModule.getMacadam2()));
            viewHolder.mTextPrescriptionMacadam2.setText(String.valueOf(mixModule.getMacadam2_p()));
            if (String.valueOf(mixModule.getMacadam2_w()).equals("null")) {
                viewHolder.mTextDeviationMacadam2.setText("0");
            } else {
                viewHolder.mTextDeviationMacadam2.setText(String.valueOf(mixModule.getMacadam2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getMacadam2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationMacadam2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationMacadam2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationMacadam2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationMacadam2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The macadam3 row follows the same steps, closing the macadam rows.
        if (mixModule.getMacadam3_p() == 0.0 && mixModule.getMacadam3() == 0.0) {
            viewHolder.mLinearMacadam3.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityMacadam3.setText(String.valueOf(mixModule.getMacadam3()));
            viewHolder.mTextPrescriptionMacadam3.setText(String.valueOf(mixModule.getMacadam3_p()));
            if (String.valueOf(mixModule.getMacadam3_w()).equals("null")) {
                viewHolder.mTextDeviationMacadam3.setText("0");
            } else {
                viewHolder.mTextDeviationMacadam3.setText(String.valueOf(mixModule.getMacadam3_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getMacadam3_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationMacadam3.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationMacadam3.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationMacadam3.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationMacadam3.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The cement1 row follows the same steps as water1, with the same 3, 5 and 10 bands.
        if (mixModule.getCement1_p() == 0.0 && mixModule.getCement1() == 0.0) {
            viewHolder.mLinearCement1.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityCement1.setText(String.valueOf(mixModule.getCement1()));
            viewHolder.mTextPrescriptionCement1.setText(String.valueOf(mixModule.getCement1_p()));
            if (String.valueOf(mixModule.getCement1_w()).equals("null")) {
                viewHolder.mTextDeviationCement1.setText("0");
            } else {
                viewHolder.mTextDeviationCement1.setText(String.valueOf(mixModule.getCement1_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getCement1_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationCement1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationCement1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationCement1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationCement1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The cement2 row follows the same steps with the cement2 getters.
        if (mixModule.getCement2_p() == 0.0 && mixModule.getCement2() == 0.0) {
            viewHolder.mLinearCement2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityCement2.setText(String.valueOf(mixModule.getCement2()));
            viewHolder.mTextPrescriptionCement2.setText(String.valueOf(mixModule.getCement2_p()));
            if (String.valueOf(mixModule.getCement2_w()).equals("null")) {
                viewHolder.mTextDeviationCement2.setText("0");
            } else {
                viewHolder.mTextDeviationCement2.setText(String.valueOf(mixModule.getCement2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getCement2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationCement2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationCement2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationCement2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationCement2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The cement3 row follows the same steps, closing the cement rows.
        if (mixModule.getCement3_p() == 0.0 && mixModule.getCement3() == 0.0) {
            viewHolder.mLinearCement3.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityCement3.setText(String.valueOf(mixModule.getCement3()));
            viewHolder.mTextPrescriptionCement3.setText(String.valueOf(mixModule.getCement3_p()));
            if (String.valueOf(mixModule.getCement3_w()).equals("null")) {
                viewHolder.mTextDeviationCement3.setText("0");
            } else {
                viewHolder.mTextDeviationCement3.setText(String.valueOf(mixModule.getCement3_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getCement3_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationCement3.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationCement3.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationCement3.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationCement3.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The getters spell mineral while the views spell minera, so this block reads getMineral,
        // getMineral_p and getMineral_w into the minera views.
        if (mixModule.getMineral_p() == 0.0 && mixModule.getMineral() == 0.0) {
            viewHolder.mLinearMinera.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityMinera.setText(String.valueOf(mixModule.getMineral()));
            viewHolder.mTextPrescriptionMinera.setText(String.valueOf(mixModule.getMineral_p()));
            if (String.valueOf(mixModule.getMineral_w()).equals("null")) {
                viewHolder.mTextDeviationMinera.setText("0");
            } else {
                viewHolder.mTextDeviationMinera.setText(String.valueOf(mixModule.getMineral_w() + "%"));
                // As in every block, a non-numeric deviation string would make Double.valueOf
                // throw before any colour is set.
                double db = Math.abs(Double.valueOf(mixModule.getMineral_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationMinera.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationMinera.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationMinera.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationMinera.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The coom1 row follows the same steps with the coom1 getters.
        if (mixModule.getCoom1_p() == 0.0 && mixModule.getCoom1() == 0.0) {
            viewHolder.mLinearCoom1.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityCoom1.setText(String.valueOf(mixModule.getCoom1()));
            viewHolder.mTextPrescriptionCoom1.setText(String.valueOf(mixModule.getCoom1_p()));
            if (String.valueOf(mixModule.getCoom1_w()).equals("null")) {
                viewHolder.mTextDeviationCoom1.setText("0");
            } else {
                viewHolder.mTextDeviationCoom1.setText(String.valueOf(mixModule.getCoom1_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getCoom1_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationCoom1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationCoom1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationCoom1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationCoom1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The coom2 row follows the same steps with the coom2 getters.
        if (mixModule.getCoom2_p() == 0.0 && mixModule.getCoom2() == 0.0) {
            viewHolder.mLinearCoom2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityCoom2.setText(String.valueOf(mixModule.getCoom2()));
            viewHolder.mTextPrescriptionCoom2.setText(String.valueOf(mixModule.getCoom2_p()));
            if (String.valueOf(mixModule.getCoom2_w()).equals("null")) {
                viewHolder.mTextDeviationCoom2.setText("0");
            } else {
                viewHolder.mTextDeviationCoom2.setText(String.valueOf(mixModule.getCoom2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getCoom2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationCoom2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationCoom2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationCoom2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationCoom2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The water2 row is filled after the coom rows, matching the binder's order. It reads only
        // the water2 getters, so it is unaffected by how water1 was handled.
        if (mixModule.getWater2_p() == 0.0 && mixModule.getWater2() == 0.0) {
            viewHolder.mLinearWater2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityWater2.setText(String.valueOf(mixModule.getWater2()));
            viewHolder.mTextPrescriptionWater2.setText(String.valueOf(mixModule.getWater2_p()));
            if (String.valueOf(mixModule.getWater2_w()).equals("null")) {
                viewHolder.mTextDeviationWater2.setText("0");
            } else {
                viewHolder.mTextDeviationWater2.setText(String.valueOf(mixModule.getWater2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getWater2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationWater2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationWater2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationWater2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationWater2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The agent1 row follows the same steps with the agent1 getters.
        if (mixModule.getAgent1_p() == 0.0 && mixModule.getAgent1() == 0.0) {
            viewHolder.mLinearAgent1.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityAgent1.setText(String.valueOf(mixModule.getAgent1()));
            viewHolder.mTextPrescriptionAgent1.setText(String.valueOf(mixModule.getAgent1_p()));
            if (String.valueOf(mixModule.getAgent1_w()).equals("null")) {
                viewHolder.mTextDeviationAgent1.setText("0");
            } else {
                viewHolder.mTextDeviationAgent1.setText(String.valueOf(mixModule.getAgent1_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getAgent1_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationAgent1.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationAgent1.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationAgent1.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationAgent1.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        // The agent2 row is the last block. The same zero check, "null" check and colour bands
        // apply.
        if (mixModule.getAgent2_p() == 0.0 && mixModule.getAgent2() == 0.0) {
            viewHolder.mLinearAgent2.setVisibility(View.GONE);
        } else {
            viewHolder.mTextRealityAgent2.setText(String.valueOf(mixModule.getAgent2()));
            viewHolder.mTextPrescriptionAgent2.setText(String.valueOf(mixModule.getAgent2_p()));
            if (String.valueOf(mixModule.getAgent2_w()).equals("null")) {
                viewHolder.mTextDeviationAgent2.setText("0");
            } else {
                // The percent sign is added only in this numeric branch, as in the other fourteen
                // blocks.
                viewHolder.mTextDeviationAgent2.setText(String.valueOf(mixModule.getAgent2_w() + "%"));
                double db = Math.abs(Double.valueOf(mixModule.getAgent2_w()));
                if (3 < db && db <= 5) {
                    viewHolder.mTextDeviationAgent2.setTextColor(Color.parseColor("#04BD93"));
                } else if (5 < db && db <= 10) {
                    viewHolder.mTextDeviationAgent2.setTextColor(Color.parseColor("#FF9900"));
                } else if (db > 10) {
                    viewHolder.mTextDeviationAgent2.setTextColor(Color.parseColor("#EB4F38"));
                } else {
                    viewHolder.mTextDeviationAgent2.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

    }

    /**
     * Fixed at one: the page is a single row built from one MixModule, so the adapter keeps no
     * list of records.
     */
    @Override
    public int getItemCount() {
        // Returning one means RecyclerView only ever asks to bind position 0.
        return 1;
    }

    /**
     * Holds the sixty views of item_mix_details, arranged as fifteen groups of a row LinearLayout
     * plus prescription, reality and deviation TextViews. The fields are package-visible rather
     * than private because the binder class in the same package assigns them directly. Being
     * static, the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        // 第一段水
        @Bind(R.id.linear_water1)
        LinearLayout mLinearWater1;
        /**
         * Shows the _p value of the water1 row.
         */
        @Bind(R.id.prescription_water1)
        TextView mTextPrescriptionWater1;
        /**
         * Shows the plain water1 value; the zero check pairs it with the _p value.
         */
        @Bind(R.id.reality_water1)
        TextView mTextRealityWater1;
        /**
         * Shows the _w deviation with a percent sign, or "0" when that value is null. It is the
         * only view in its group whose colour changes.
         */
        @Bind(R.id.deviation_water1)
        TextView mTextDeviationWater1;
        // 第一段砂
        @Bind(R.id.linear_sand1)
        LinearLayout mLinearSand1;
        @Bind(R.id.prescription_sand1)
        TextView mTextPrescriptionSand1;
        @Bind(R.id.reality_sand1)
        TextView mTextRealitySand1;
        @Bind(R.id.deviation_sand1)
        TextView mTextDeviationSand1;
        // 第二段砂
        @Bind(R.id.linear_sand2)
        LinearLayout mLinearSand2;
        @Bind(R.id.prescription_sand2)
        TextView mTextPrescriptionSand2;
        @Bind(R.id.reality_sand2)
        TextView mTextRealitySand2;
        @Bind(R.id.deviation_sand2)
        TextView mTextDeviationSand2;
        // 第一段碎石
        @Bind(R.id.linear_macadam1)
        LinearLayout mLinearMacadam1;
        @Bind(R.id.prescription_macadam1)
        TextView mTextPrescriptionMacadam1;
        @Bind(R.id.reality_macadam1)
        TextView mTextRealityMacadam1;
        @Bind(R.id.deviation_macadam1)
        TextView mTextDeviationMacadam1;
        // 第二段碎石
        @Bind(R.id.linear_macadam2)
        LinearLayout mLinearMacadam2;
        @Bind(R.id.prescription_macadam2)
        TextView mTextPrescriptionMacadam2;
        @Bind(R.id.reality_macadam2)
        TextView mTextRealityMacadam2;
        @Bind(R.id.deviation_macadam2)
        TextView mTextDeviationMacadam2;
        // 第三段碎石
        @Bind(R.id.linear_macadam3)
        LinearLayout mLinearMacadam3;
        @Bind(R.id.prescription_macadam3)
        TextView mTextPrescriptionMacadam3;
        @Bind(R.id.reality_macadam3)
        TextView mTextRealityMacadam3;
        @Bind(R.id.deviation_macadam3)
        TextView mTextDeviationMacadam3;
        // 第一段水泥
        @Bind(R.id.linear_cement1)
        LinearLayout mLinearCement1;
        @Bind(R.id.prescription_cement1)
        TextView mTextPrescriptionCement1;
        @Bind(R.id.reality_cement1)
        TextView mTextRealityCement1;
        @Bind(R.id.deviation_cement1)
        TextView mTextDeviationCement1;
        // 第二段水泥
        @Bind(R.id.linear_cement2)
        LinearLayout mLinearCement2;
        @Bind(R.id.prescription_cement2)
        TextView mTextPrescriptionCement2;
        @Bind(R.id.reality_cement2)
        TextView mTextRealityCement2;
        @Bind(R.id.deviation_cement2)
        TextView mTextDeviationCement2;
        // 第三段水泥
        @Bind(R.id.linear_cement3)
        LinearLayout mLinearCement3;
        @Bind(R.id.prescription_cement3)
        TextView mTextPrescriptionCement3;
        @Bind(R.id.reality_cement3)
        TextView mTextRealityCement3;
        @Bind(R.id.deviation_cement3)
        TextView mTextDeviationCement3;
        // 矿物掺料
        @Bind(R.id.linear_minera)
        LinearLayout mLinearMinera;
        /**
         * Although spelled minera, this is filled from getMineral_p.
         */
        @Bind(R.id.prescription_minera)
        TextView mTextPrescriptionMinera;
        @Bind(R.id.reality_minera)
        TextView mTextRealityMinera;
        @Bind(R.id.deviation_minera)
        TextView mTextDeviationMinera;
        // 第一段coom
        @Bind(R.id.linear_coom1)
        LinearLayout mLinearCoom1;
        @Bind(R.id.prescription_coom1)
        TextView mTextPrescriptionCoom1;
        @Bind(R.id.reality_coom1)
        TextView mTextRealityCoom1;
        @Bind(R.id.deviation_coom1)
        TextView mTextDeviationCoom1;
        // 第二段coom
        @Bind(R.id.linear_coom2)
        LinearLayout mLinearCoom2;
        @Bind(R.id.prescription_coom2)
        TextView mTextPrescriptionCoom2;
        @Bind(R.id.reality_coom2)
        TextView mTextRealityCoom2;
        @Bind(R.id.deviation_coom2)
        TextView mTextDeviationCoom2;
        // 第二段水
        @Bind(R.id.linear_water2)
        LinearLayout mLinearWater2;
        @Bind(R.id.prescription_water2)
        TextView mTextPrescriptionWater2;
        @Bind(R.id.reality_water2)
        TextView mTextRealityWater2;
        @Bind(R.id.deviation_water2)
        TextView mTextDeviationWater2;
        // 第一段外加剂
        @Bind(R.id.linear_agent1)
        LinearLayout mLinearAgent1;
        @Bind(R.id.prescription_agent1)
        TextView mTextPrescriptionAgent1;
        @Bind(R.id.reality_agent1)
        TextView mTextRealityAgent1;
        @Bind(R.id.deviation_agent1)
        TextView mTextDeviationAgent1;
        // 第二段外加剂
        @Bind(R.id.linear_agent2)
        LinearLayout mLinearAgent2;
        @Bind(R.id.prescription_agent2)
        TextView mTextPrescriptionAgent2;
        @Bind(R.id.reality_agent2)
        TextView mTextRealityAgent2;
        @Bind(R.id.deviation_agent2)
        TextView mTextDeviationAgent2;

        /**
         * The constructor receives the inflated item root from onCreateViewHolder and passes it to
         * the base class, which keeps it as itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the companion binder for this class and runs its bind with
            // itemView as the source, so every @Bind field is set before the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
