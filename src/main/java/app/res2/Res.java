/*
 * Holds Android resource ids as int constants, one nested class per resource type, plus styleable
 * arrays that list attribute ids together with the index of each. Every value follows the
 * platform's 0xPPTTEEEE layout of package byte, type byte and entry number; each field name
 * carries its id in hex, and the constant is that same number in decimal. App ids start with
 * package 0x7f, while the 0x01 ids inside the styleable arrays belong to the Android framework.
 * Every class has a private constructor and only static members, so none is ever instantiated.
 */
package app.res2;

/**
 * Android resource ids.
 */
public final class Res {
    /**
     * Private so the holder cannot be instantiated; only its static nested constants are read.
     */
    private Res() {
    }

    /**
     * Ids of attr resources.
     */
    public static final class Attr {
        /**
         * Attr ids share type byte 0x04. Worked example: 0x7f04002f is 0x7f000000 (2130706432)
         * plus 0x040000 (262144) plus 0x2f (47), giving 2130968623. Entries are sparse (0x2f,
         * 0x18a, 0x242 and so on), so an id cannot be computed from its neighbours and must be
         * read from its own field.
         */
        public static final int attr_7f04002f = 2130968623;
        public static final int attr_7f04018a = 2130968970;
        public static final int attr_7f040242 = 2130969154;
        public static final int attr_7f040245 = 2130969157;
        public static final int attr_7f040246 = 2130969158;
        public static final int attr_7f040247 = 2130969159;
        public static final int attr_7f040248 = 2130969160;
        public static final int attr_7f040249 = 2130969161;
        public static final int attr_7f04024a = 2130969162;
        public static final int attr_7f04024c = 2130969164;
        public static final int attr_7f04024d = 2130969165;
        public static final int attr_7f04024e = 2130969166;
        public static final int attr_7f0402b4 = 2130969268;
        public static final int attr_7f0402bf = 2130969279;
        public static final int attr_7f0402c0 = 2130969280;
        public static final int attr_7f0402c1 = 2130969281;
        public static final int attr_7f0402f2 = 2130969330;
        public static final int attr_7f0402fc = 2130969340;
        public static final int attr_7f0402fd = 2130969341;
        public static final int attr_7f040475 = 2130969717;
        public static final int attr_7f040545 = 2130969925;

        private Attr() {
        }
    }

    /**
     * Ids of color resources.
     */
    public static final class Color2 {
        /**
         * Color ids use type byte 0x06; for example 0x7f06034f works out to 2130706432 + 393216 +
         * 847 = 2131100495.
         */
        public static final int color_7f06034f = 2131100495;
        public static final int color_7f060350 = 2131100496;
        public static final int color_7f060351 = 2131100497;
        public static final int color_7f06035e = 2131100510;
        public static final int color_7f060367 = 2131100519;
        public static final int color_7f060369 = 2131100521;
        public static final int color_7f06036a = 2131100522;

        private Color2() {
        }
    }

    /**
     * Ids of dimen resources.
     */
    public static final class Dimen {
        /**
         * Dimen ids use type byte 0x07. The runs 0x84 to 0x8a and 0x3b6 to 0x3c4 are consecutive,
         * so within each run every decimal value is one more than the field before it.
         */
        public static final int dimen_7f070084 = 2131165316;
        public static final int dimen_7f070085 = 2131165317;
        public static final int dimen_7f070086 = 2131165318;
        public static final int dimen_7f070087 = 2131165319;
        public static final int dimen_7f070088 = 2131165320;
        public static final int dimen_7f070089 = 2131165321;
        public static final int dimen_7f07008a = 2131165322;
        public static final int dimen_7f0703b6 = 2131166134;
        public static final int dimen_7f0703b7 = 2131166135;
        public static final int dimen_7f0703b8 = 2131166136;
        public static final int dimen_7f0703b9 = 2131166137;
        public static final int dimen_7f0703ba = 2131166138;
        public static final int dimen_7f0703bb = 2131166139;
        public static final int dimen_7f0703bc = 2131166140;
        public static final int dimen_7f0703bd = 2131166141;
        public static final int dimen_7f0703be = 2131166142;
        public static final int dimen_7f0703bf = 2131166143;
        public static final int dimen_7f0703c0 = 2131166144;
        public static final int dimen_7f0703c1 = 2131166145;
        public static final int dimen_7f0703c2 = 2131166146;
        public static final int dimen_7f0703c3 = 2131166147;
        public static final int dimen_7f0703c4 = 2131166148;

        private Dimen() {
        }
    }

    /**
     * Ids of drawable resources.
     */
    public static final class Drawable2 {
        /**
         * Drawable ids use type byte 0x08; entry 0x2ef is not declared, so the values jump from
         * 2131231470 to 2131231472.
         */
        public static final int drawable_7f0802e7 = 2131231463;
        public static final int drawable_7f0802e8 = 2131231464;
        public static final int drawable_7f0802e9 = 2131231465;
        public static final int drawable_7f0802ea = 2131231466;
        public static final int drawable_7f0802eb = 2131231467;
        public static final int drawable_7f0802ec = 2131231468;
        public static final int drawable_7f0802ed = 2131231469;
        public static final int drawable_7f0802ee = 2131231470;
        public static final int drawable_7f0802f0 = 2131231472;
        public static final int drawable_7f0802f1 = 2131231473;
        public static final int drawable_7f0802f2 = 2131231474;
        public static final int drawable_7f0802f3 = 2131231475;

        private Drawable2() {
        }
    }

    /**
     * Ids of id resources.
     */
    public static final class Id {
        /**
         * Id ids use type byte 0x0a, so entry 0x0030 gives 2130706432 + 655360 + 48 = 2131361840.
         */
        public static final int id_7f0a0030 = 2131361840;
        public static final int id_7f0a003b = 2131361851;
        public static final int id_7f0a003d = 2131361853;
        public static final int id_7f0a003e = 2131361854;
        public static final int id_7f0a0044 = 2131361860;
        public static final int id_7f0a0045 = 2131361861;
        public static final int id_7f0a006c = 2131361900;
        public static final int id_7f0a0080 = 2131361920;
        public static final int id_7f0a0084 = 2131361924;
        public static final int id_7f0a00d5 = 2131362005;
        public static final int id_7f0a00f7 = 2131362039;
        public static final int id_7f0a0164 = 2131362148;
        public static final int id_7f0a0167 = 2131362151;
        public static final int id_7f0a01b9 = 2131362233;
        public static final int id_7f0a01d9 = 2131362265;
        public static final int id_7f0a01db = 2131362267;
        public static final int id_7f0a01f0 = 2131362288;
        public static final int id_7f0a01f5 = 2131362293;
        public static final int id_7f0a0202 = 2131362306;
        public static final int id_7f0a0206 = 2131362310;
        public static final int id_7f0a0207 = 2131362311;
        public static final int id_7f0a0243 = 2131362371;
        public static final int id_7f0a02b5 = 2131362485;
        public static final int id_7f0a02b6 = 2131362486;
        public static final int id_7f0a02bb = 2131362491;
        public static final int id_7f0a02bc = 2131362492;
        public static final int id_7f0a02bd = 2131362493;
        public static final int id_7f0a030d = 2131362573;
        public static final int id_7f0a030f = 2131362575;
        public static final int id_7f0a0310 = 2131362576;
        public static final int id_7f0a0367 = 2131362663;
        public static final int id_7f0a0370 = 2131362672;
        public static final int id_7f0a0396 = 2131362710;
        public static final int id_7f0a0397 = 2131362711;
        public static final int id_7f0a0398 = 2131362712;
        public static final int id_7f0a039b = 2131362715;
        public static final int id_7f0a039c = 2131362716;
        public static final int id_7f0a03d4 = 2131362772;
        public static final int id_7f0a03d7 = 2131362775;
        public static final int id_7f0a03e1 = 2131362785;

        private Id() {
        }
    }

    /**
     * Ids of integer resources.
     */
    public static final class Integer2 {
        /**
         * Integer resource ids use type byte 0x0b; the constant only names the resource, and the
         * integer itself has to be read through Resources at run time.
         */
        public static final int integer_7f0b0004 = 2131427332;
        public static final int integer_7f0b0053 = 2131427411;

        private Integer2() {
        }
    }

    /**
     * Ids of layout resources.
     */
    public static final class Layout {
        /**
         * Layout ids use type byte 0x0d and run consecutively from entry 0x00e4 to 0x00f2, fifteen
         * layouts in all.
         */
        public static final int layout_7f0d00e4 = 2131558628;
        public static final int layout_7f0d00e5 = 2131558629;
        public static final int layout_7f0d00e6 = 2131558630;
        public static final int layout_7f0d00e7 = 2131558631;
        public static final int layout_7f0d00e8 = 2131558632;
        public static final int layout_7f0d00e9 = 2131558633;
        public static final int layout_7f0d00ea = 2131558634;
        public static final int layout_7f0d00eb = 2131558635;
        public static final int layout_7f0d00ec = 2131558636;
        public static final int layout_7f0d00ed = 2131558637;
        public static final int layout_7f0d00ee = 2131558638;
        public static final int layout_7f0d00ef = 2131558639;
        public static final int layout_7f0d00f0 = 2131558640;
        public static final int layout_7f0d00f1 = 2131558641;
        public static final int layout_7f0d00f2 = 2131558642;

        private Layout() {
        }
    }

    /**
     * Ids of string resources.
     */
    public static final class Str {
        /**
         * The single string id, type byte 0x13; like every constant here it is an id, and the text
         * is looked up through Resources.
         */
        public static final int string_7f13029a = 2131952282;

        private Str() {
        }
    }

    /**
     * Ids of style resources.
     */
    public static final class Style {
        /**
         * Style ids use type byte 0x14; entries 0x263 through 0x26c are consecutive, then 0x3e6,
         * 0x3e7 and 0x514 stand apart.
         */
        public static final int style_7f140263 = 2132017763;
        public static final int style_7f140264 = 2132017764;
        public static final int style_7f140265 = 2132017765;
        public static final int style_7f140266 = 2132017766;
        public static final int style_7f140267 = 2132017767;
        public static final int style_7f140268 = 2132017768;
        public static final int style_7f140269 = 2132017769;
        public static final int style_7f14026a = 2132017770;
        public static final int style_7f14026b = 2132017771;
        public static final int style_7f14026c = 2132017772;
        public static final int style_7f1403e6 = 2132018150;
        public static final int style_7f1403e7 = 2132018151;
        public static final int style_7f140514 = 2132018452;

        private Style() {
        }
    }

    /**
     * Styleable attribute sets and the index of each attribute within its set.
     */
    public static final class Styleable {
        /**
         * Each array is named attrs_<first id in hex>_<length>, and each companion constant
         * attrs_<array>_<attr hex> is that attribute's position in the array. The arrays are in
         * ascending id order, framework ids before app ids, and moving an element would leave its
         * index constants pointing at the wrong attribute. Here 16843173 is 0x010101a5 at index 0,
         * and the last element 2130969269 is 0x7f0402b5, which Attr does not list.
         */
        public static final int[] attrs_010101a5_5 = {16843173, 16843551, 16844359, 2130968623, 2130969269};
        public static final int attrs_010101a5_5_010101a5 = 0;
        public static final int attrs_010101a5_5_0101031f = 1;
        public static final int attrs_010101a5_5_01010647 = 2;
        /**
         * Index 3 is the first app attribute, 2130968623 (Attr.attr_7f04002f), after three
         * framework ids.
         */
        public static final int attrs_010101a5_5_7f04002f = 3;
        public static final int attrs_010101a5_5_7f0402b5 = 4;

        /**
         * Two app attributes: index 0 is 2130969268 (Attr.attr_7f0402b4) and index 1 is 2130969717
         * (Attr.attr_7f040475).
         */
        public static final int[] attrs_7f0402b4_2 = {2130969268, 2130969717};
        public static final int attrs_7f0402b4_2_7f0402b4 = 0;
        public static final int attrs_7f0402b4_2_7f040475 = 1;

        /**
         * One framework attribute, 0x010100b3 (16842931), at index 0, followed by six app
         * attributes that each match an Attr field, so attrs_010100b3_7_7f0402c0 = 2 selects
         * 2130969280.
         */
        public static final int[] attrs_010100b3_7 = {16842931, 2130969279, 2130969280, 2130969281, 2130969330,
                2130969340, 2130969341};
        public static final int attrs_010100b3_7_010100b3 = 0;
        public static final int attrs_010100b3_7_7f0402bf = 1;
        public static final int attrs_010100b3_7_7f0402c0 = 2;
        public static final int attrs_010100b3_7_7f0402c1 = 3;
        public static final int attrs_010100b3_7_7f0402f2 = 4;
        public static final int attrs_010100b3_7_7f0402fc = 5;
        public static final int attrs_010100b3_7_7f0402fd = 6;

        /**
         * Seven consecutive app attributes from 0x7f040245 to 0x7f04024b, so index i holds
         * 2130969157 + i; the last, 0x7f04024b, has no field in Attr.
         */
        public static final int[] attrs_7f040245_7 = {2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969162, 2130969163};
        public static final int attrs_7f040245_7_7f040245 = 0;
        public static final int attrs_7f040245_7_7f040246 = 1;
        public static final int attrs_7f040245_7_7f040247 = 2;
        public static final int attrs_7f040245_7_7f040248 = 3;
        public static final int attrs_7f040245_7_7f040249 = 4;
        public static final int attrs_7f040245_7_7f04024a = 5;
        public static final int attrs_7f040245_7_7f04024b = 6;

        /**
         * Five framework ids then five app ids. Worked example: attrs_01010532_10_7f040242 is 5,
         * and element 5 is 2130969154, which is 0x7f040242 in decimal.
         */
        public static final int[] attrs_01010532_10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969154,
                2130969164, 2130969165, 2130969166, 2130969925};
        public static final int attrs_01010532_10_01010532 = 0;
        public static final int attrs_01010532_10_01010533 = 1;
        public static final int attrs_01010532_10_0101053f = 2;
        public static final int attrs_01010532_10_0101056f = 3;
        public static final int attrs_01010532_10_01010570 = 4;
        public static final int attrs_01010532_10_7f040242 = 5;
        public static final int attrs_01010532_10_7f04024c = 6;
        public static final int attrs_01010532_10_7f04024d = 7;
        public static final int attrs_01010532_10_7f04024e = 8;
        public static final int attrs_01010532_10_7f040545 = 9;

        /**
         * Twelve framework attributes and no app ids; the index constants 0 to 11 follow the array
         * order, so 0x01010201 (16843265) sits at index 6.
         */
        public static final int[] attrs_0101019d_12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int attrs_0101019d_12_0101019d = 0;
        public static final int attrs_0101019d_12_0101019e = 1;
        public static final int attrs_0101019d_12_010101a1 = 2;
        public static final int attrs_0101019d_12_010101a2 = 3;
        public static final int attrs_0101019d_12_010101a3 = 4;
        public static final int attrs_0101019d_12_010101a4 = 5;
        public static final int attrs_0101019d_12_01010201 = 6;
        public static final int attrs_0101019d_12_0101020b = 7;
        public static final int attrs_0101019d_12_01010510 = 8;
        public static final int attrs_0101019d_12_01010511 = 9;
        public static final int attrs_0101019d_12_01010512 = 10;
        public static final int attrs_0101019d_12_01010513 = 11;

        /**
         * Shares its first element 0x010101a5 (16843173) with attrs_010101a5_5; only the length
         * suffix tells the two arrays apart, so each index constant must be read with its own
         * array.
         */
        public static final int[] attrs_010101a5_2 = {16843173, 16844052};
        public static final int attrs_010101a5_2_010101a5 = 0;
        public static final int attrs_010101a5_2_01010514 = 1;

        private Styleable() {
        }
    }
}
