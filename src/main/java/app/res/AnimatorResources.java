/*
 * Gives each animator entry a named int id. The values rise in declaration order, so all are
 * distinct. Being compile-time constants, they are inlined by javac into every class that reads
 * them, so an edited value reaches those classes only after they are recompiled.
 */
package app.res;

// Animator resource ids

public final class AnimatorResources
{

    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    /**
     * The value jumps from 2130837506 to 2130837513 here, a step of 7 rather than 1, so no id may
     * be derived from a neighbour by adding an offset.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837513;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130837514;

    public static final int linear_indeterminate_line2_head_interpolator = 2130837515;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130837516;

    public static final int mtrl_btn_state_list_anim = 2130837517;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;

    public static final int mtrl_card_state_list_anim = 2130837519;

    public static final int mtrl_chip_state_list_anim = 2130837520;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837523;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837524;

    public static final int mtrl_extended_fab_state_list_animator = 2130837525;

    public static final int mtrl_fab_hide_motion_spec = 2130837526;

    public static final int mtrl_fab_show_motion_spec = 2130837527;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;

    /**
     * This is the highest animator value, 2130837529; the ids from 2130837513 up to here are
     * consecutive.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837529;

}
