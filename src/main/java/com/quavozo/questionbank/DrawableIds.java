/*
 * Holds 101 named int constants whose values run without gaps from 2130837504 to 2130837604,
 * rising by one per line. Apart from firstIcon at the top, the names appear in ASCII order, and
 * the values rise in that same order. The class declares no methods, so callers only read the
 * fields. Each field is a static final int with a constant initializer, so the Java compiler
 * copies its value into every class that uses it. A changed value therefore reaches those classes
 * only after they are recompiled.
 */
package com.quavozo.questionbank;

/**
 * Final, so it cannot be subclassed. With no constructor declared it still gets the default public
 * one, but an instance carries no state of its own.
 */
public final class DrawableIds {
    /**
     * The lowest value in the run. Every later constant equals firstIcon plus its distance in
     * lines from here: cIcon is 48 lines down, so it holds 2130837504 + 48 = 2130837552.
     */
    public static final int firstIcon = 2130837504;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837505;
    public static final int ac_2010_3_41 = 2130837506;
    public static final int ac_2011_3_19 = 2130837507;
    public static final int ac_2011_3_24 = 2130837508;
    public static final int ac_2011_3_47 = 2130837509;
    public static final int ac_2011_9_21 = 2130837510;
    public static final int ac_2011_9_22 = 2130837511;
    public static final int ac_2011_9_23 = 2130837512;
    /**
     * ac_2011_9_23 and the four names after it, suffixed a to d, hold five consecutive values. The
     * bare name comes first because a longer name with the same start sorts after it.
     */
    public static final int ac_2011_9_23a = 2130837513;
    public static final int ac_2011_9_23b = 2130837514;
    public static final int ac_2011_9_23c = 2130837515;
    public static final int ac_2011_9_23d = 2130837516;
    public static final int ac_2011_9_47 = 2130837517;
    public static final int ac_2012_3_18 = 2130837518;
    public static final int ac_2012_3_25 = 2130837519;
    public static final int ac_2012_3_48 = 2130837520;
    public static final int ac_2012_9_16 = 2130837521;
    public static final int ac_2012_9_20a = 2130837522;
    public static final int ac_2012_9_20b = 2130837523;
    public static final int ac_2012_9_20c = 2130837524;
    public static final int ac_2012_9_20d = 2130837525;
    public static final int ac_2012_9_23 = 2130837526;
    /**
     * ac_2012_9_23 comes before ac_2_4_2 because in ASCII the digit '0' sorts before '_'. Placing
     * it there keeps the values rising with the name order.
     */
    public static final int ac_2_4_2 = 2130837527;
    public static final int ac_2_4_9 = 2130837528;
    public static final int ac_3_1_6 = 2130837529;
    public static final int alarm = 2130837530;
    public static final int answer_btn_not_answered = 2130837531;
    public static final int answer_btn_right = 2130837532;
    public static final int answer_btn_wrong = 2130837533;
    public static final int back_button_up = 2130837534;
    public static final int bar_answers = 2130837535;
    public static final int bar_back = 2130837536;
    public static final int bar_close = 2130837537;
    public static final int bar_collect = 2130837538;
    public static final int bar_collect_pressed = 2130837539;
    public static final int bar_menu = 2130837540;
    public static final int bar_question_more = 2130837541;
    /**
     * btn1_normal and btn1_selected come before btn_background because '1' sorts before '_'. The
     * same rule puts button1 before button_background.
     */
    public static final int btn1_normal = 2130837542;
    public static final int btn1_selected = 2130837543;
    public static final int btn_background = 2130837544;
    public static final int btn_nomal = 2130837545;
    public static final int btn_selected = 2130837546;
    public static final int button1 = 2130837547;
    public static final int button_background = 2130837548;
    public static final int button_background_selected = 2130837549;
    public static final int button_selector = 2130837550;
    public static final int button_text_selector = 2130837551;
    /**
     * cIcon sorts before c_1_1_29 because uppercase 'I' comes before '_' in ASCII, so it takes the
     * value just below the c_ run.
     */
    public static final int cIcon = 2130837552;
    public static final int c_1_1_29 = 2130837553;
    public static final int c_1_1_43 = 2130837554;
    public static final int c_1_2_15 = 2130837555;
    public static final int c_1_2_3 = 2130837556;
    public static final int c_2010_3_10 = 2130837557;
    public static final int c_2010_3_43 = 2130837558;
    public static final int c_2010_9_10 = 2130837559;
    public static final int c_2011_3_9 = 2130837560;
    public static final int c_2011_9_5 = 2130837561;
    public static final int c_2011_9_9 = 2130837562;
    public static final int c_2012_3_6 = 2130837563;
    public static final int c_2012_9_55 = 2130837564;
    public static final int c_2012_9_6 = 2130837565;
    public static final int c_5_1_19 = 2130837566;
    public static final int c_5_1_20 = 2130837567;
    public static final int c_5_1_21 = 2130837568;
    public static final int changetype = 2130837569;
    public static final int dot1 = 2130837570;
    public static final int dot2 = 2130837571;
    public static final int dot3 = 2130837572;
    public static final int dot4 = 2130837573;
    public static final int down = 2130837574;
    public static final int drawer_item_selector = 2130837575;
    public static final int edit_down = 2130837576;
    public static final int edit_text = 2130837577;
    public static final int edit_up = 2130837578;
    public static final int exam_bg = 2130837579;
    public static final int exam_button_text_selector = 2130837580;
    public static final int exam_icon_next = 2130837581;
    public static final int exam_icon_previous = 2130837582;
    public static final int exam_icon_right = 2130837583;
    public static final int exam_icon_solved = 2130837584;
    public static final int exam_result_bg = 2130837585;
    public static final int exam_result_button_bg = 2130837586;
    public static final int exam_result_corner = 2130837587;
    public static final int expandablelistviewselector = 2130837588;
    public static final int home_menu_collect = 2130837589;
    public static final int home_menu_divider = 2130837590;
    public static final int home_menu_error = 2130837591;
    public static final int home_menu_history = 2130837592;
    public static final int home_menu_paper = 2130837593;
    public static final int home_menu_setting = 2130837594;
    public static final int home_write_normal = 2130837595;
    public static final int item_text_selector = 2130837596;
    public static final int list_selected = 2130837597;
    public static final int list_selector = 2130837598;
    public static final int lloogg = 2130837599;
    public static final int logo = 2130837600;
    public static final int nofavorite_loading = 2130837601;
    public static final int popu_background = 2130837602;
    public static final int right = 2130837603;
    /**
     * The highest value is firstIcon plus 100, which matches the 101 constants declared.
     */
    public static final int text_selector = 2130837604;
}
