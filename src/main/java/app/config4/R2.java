/*
 * Maps Android resource ids to named int constants, with one nested holder class per resource
 * kind, plus Styleable arrays that list attribute ids together with the index of each attribute
 * inside its array. Every value follows the standard Android id layout 0xPPTTEEEE (package byte,
 * type byte, then entry number), and each constant name spells its value in hexadecimal. The
 * holder classes cannot be instantiated and hold no state, so callers only read the constants. In
 * Styleable, each index constant has to match the position of its id in the matching array.
 */
package app.config4;

/**
 * Resource ids of this module, each named by its hexadecimal value.
 */
public final class R2 {
    /**
     * The private constructor keeps R2 itself from being instantiated, and each nested holder
     * repeats the same guard.
     */
    private R2() { }

    /**
     * Attribute resource ids.
     */
    public static final class Attrs {
        private Attrs() { }

        /**
         * The decimal value equals the hexadecimal suffix of the name: 0x7F04002F = 0x7F000000
         * (2130706432) + 0x04002F (262191) = 2130968623. The leading 0x7F byte marks an id of the
         * app's own package, and every entry in this class shares type byte 0x04. A static final
         * int set from a literal is a compile-time constant, so classes that reference it copy the
         * value when they are compiled, and a changed value reaches them only after they are
         * recompiled.
         */
        public static final int ATTR_7F04002F = 2130968623;
        public static final int ATTR_7F040242 = 2130969154;
        /**
         * Ids 0x7F040245 through 0x7F04024B make up the whole STYLEABLE_7F04024B array, in this
         * same order, while 0x7F040242 and 0x7F04024C to 0x7F04024E appear in STYLEABLE_7F040545
         * instead.
         */
        public static final int ATTR_7F040245 = 2130969157;
        public static final int ATTR_7F040246 = 2130969158;
        public static final int ATTR_7F040247 = 2130969159;
        public static final int ATTR_7F040248 = 2130969160;
        public static final int ATTR_7F040249 = 2130969161;
        public static final int ATTR_7F04024A = 2130969162;
        public static final int ATTR_7F04024B = 2130969163;
        public static final int ATTR_7F04024C = 2130969164;
        public static final int ATTR_7F04024D = 2130969165;
        public static final int ATTR_7F04024E = 2130969166;
        public static final int ATTR_7F0402B5 = 2130969269;
        public static final int ATTR_7F0403B1 = 2130969521;
        public static final int ATTR_7F0403F1 = 2130969585;
        public static final int ATTR_7F040433 = 2130969651;
        /**
         * This is the last id of the STYLEABLE_7F040545 array, so it also gives that array its
         * name.
         */
        public static final int ATTR_7F040545 = 2130969925;
    }

    /**
     * Colour resource ids.
     */
    public static final class Colors {
        private Colors() { }

        /**
         * All colour ids share type byte 0x06; for example, 0x7F060023 = 2131099648 + 0x23 (35) =
         * 2131099683.
         */
        public static final int COLOR_7F060023 = 2131099683;
        public static final int COLOR_7F060024 = 2131099684;
        public static final int COLOR_7F06034F = 2131100495;
        public static final int COLOR_7F060350 = 2131100496;
    }

    /**
     * Dimension resource ids.
     */
    public static final class Dimens {
        private Dimens() { }

        /**
         * Dimension ids come in two consecutive runs, 0x7F070084 to 0x7F07008A and 0x7F0703B6 to
         * 0x7F0703C4, and within a run each value is one above the previous.
         */
        public static final int DIMEN_7F070084 = 2131165316;
        public static final int DIMEN_7F070085 = 2131165317;
        public static final int DIMEN_7F070086 = 2131165318;
        public static final int DIMEN_7F070087 = 2131165319;
        public static final int DIMEN_7F070088 = 2131165320;
        public static final int DIMEN_7F070089 = 2131165321;
        public static final int DIMEN_7F07008A = 2131165322;
        public static final int DIMEN_7F0703B6 = 2131166134;
        public static final int DIMEN_7F0703B7 = 2131166135;
        public static final int DIMEN_7F0703B8 = 2131166136;
        public static final int DIMEN_7F0703B9 = 2131166137;
        public static final int DIMEN_7F0703BA = 2131166138;
        public static final int DIMEN_7F0703BB = 2131166139;
        public static final int DIMEN_7F0703BC = 2131166140;
        public static final int DIMEN_7F0703BD = 2131166141;
        public static final int DIMEN_7F0703BE = 2131166142;
        public static final int DIMEN_7F0703BF = 2131166143;
        public static final int DIMEN_7F0703C0 = 2131166144;
        public static final int DIMEN_7F0703C1 = 2131166145;
        public static final int DIMEN_7F0703C2 = 2131166146;
        public static final int DIMEN_7F0703C3 = 2131166147;
        public static final int DIMEN_7F0703C4 = 2131166148;
    }

    /**
     * Drawable resource ids.
     */
    public static final class Drawables {
        private Drawables() { }

        /**
         * Drawable ids share type byte 0x08: 0x7F0802E7 is 2131231463, and the rest rise with
         * their hex suffix, skipping 0x7F0802EF.
         */
        public static final int DRAWABLE_7F0802E7 = 2131231463;
        public static final int DRAWABLE_7F0802E8 = 2131231464;
        public static final int DRAWABLE_7F0802E9 = 2131231465;
        public static final int DRAWABLE_7F0802EA = 2131231466;
        public static final int DRAWABLE_7F0802EB = 2131231467;
        public static final int DRAWABLE_7F0802EC = 2131231468;
        public static final int DRAWABLE_7F0802ED = 2131231469;
        public static final int DRAWABLE_7F0802EE = 2131231470;
        public static final int DRAWABLE_7F0802F0 = 2131231472;
        public static final int DRAWABLE_7F0802F1 = 2131231473;
        public static final int DRAWABLE_7F0802F2 = 2131231474;
        public static final int DRAWABLE_7F0802F3 = 2131231475;
    }

    /**
     * View identifiers.
     */
    public static final class Ids {
        private Ids() { }

        /**
         * View ids share type byte 0x0A. The first run, 0x7F0A000F to 0x7F0A002F, is contiguous,
         * so 0x7F0A000F is 2131361807 and 0x7F0A002F is 32 higher at 2131361839.
         */
        public static final int ID_7F0A000F = 2131361807;
        public static final int ID_7F0A0010 = 2131361808;
        public static final int ID_7F0A0011 = 2131361809;
        public static final int ID_7F0A0012 = 2131361810;
        public static final int ID_7F0A0013 = 2131361811;
        public static final int ID_7F0A0014 = 2131361812;
        public static final int ID_7F0A0015 = 2131361813;
        public static final int ID_7F0A0016 = 2131361814;
        public static final int ID_7F0A0017 = 2131361815;
        public static final int ID_7F0A0018 = 2131361816;
        public static final int ID_7F0A0019 = 2131361817;
        public static final int ID_7F0A001A = 2131361818;
        public static final int ID_7F0A001B = 2131361819;
        public static final int ID_7F0A001C = 2131361820;
        public static final int ID_7F0A001D = 2131361821;
        public static final int ID_7F0A001E = 2131361822;
        public static final int ID_7F0A001F = 2131361823;
        public static final int ID_7F0A0020 = 2131361824;
        public static final int ID_7F0A0021 = 2131361825;
        public static final int ID_7F0A0022 = 2131361826;
        public static final int ID_7F0A0023 = 2131361827;
        public static final int ID_7F0A0024 = 2131361828;
        public static final int ID_7F0A0025 = 2131361829;
        public static final int ID_7F0A0026 = 2131361830;
        public static final int ID_7F0A0027 = 2131361831;
        public static final int ID_7F0A0028 = 2131361832;
        public static final int ID_7F0A0029 = 2131361833;
        public static final int ID_7F0A002A = 2131361834;
        public static final int ID_7F0A002B = 2131361835;
        public static final int ID_7F0A002C = 2131361836;
        public static final int ID_7F0A002D = 2131361837;
        public static final int ID_7F0A002E = 2131361838;
        public static final int ID_7F0A002F = 2131361839;
        public static final int ID_7F0A003B = 2131361851;
        public static final int ID_7F0A003D = 2131361853;
        public static final int ID_7F0A003E = 2131361854;
        public static final int ID_7F0A0044 = 2131361860;
        public static final int ID_7F0A0045 = 2131361861;
        public static final int ID_7F0A006C = 2131361900;
        public static final int ID_7F0A0080 = 2131361920;
        public static final int ID_7F0A00F7 = 2131362039;
        public static final int ID_7F0A012F = 2131362095;
        public static final int ID_7F0A01B9 = 2131362233;
        public static final int ID_7F0A01D9 = 2131362265;
        public static final int ID_7F0A01DB = 2131362267;
        public static final int ID_7F0A01F0 = 2131362288;
        public static final int ID_7F0A01F5 = 2131362293;
        public static final int ID_7F0A0206 = 2131362310;
        public static final int ID_7F0A0207 = 2131362311;
        public static final int ID_7F0A02B6 = 2131362486;
        public static final int ID_7F0A02BB = 2131362491;
        public static final int ID_7F0A02BC = 2131362492;
        public static final int ID_7F0A02BD = 2131362493;
        public static final int ID_7F0A030F = 2131362575;
        public static final int ID_7F0A0310 = 2131362576;
        public static final int ID_7F0A038D = 2131362701;
        public static final int ID_7F0A038E = 2131362702;
        public static final int ID_7F0A038F = 2131362703;
        public static final int ID_7F0A0390 = 2131362704;
        public static final int ID_7F0A0391 = 2131362705;
        public static final int ID_7F0A0392 = 2131362706;
        public static final int ID_7F0A0393 = 2131362707;
        public static final int ID_7F0A0394 = 2131362708;
        public static final int ID_7F0A0395 = 2131362709;
        public static final int ID_7F0A0396 = 2131362710;
        public static final int ID_7F0A0397 = 2131362711;
        public static final int ID_7F0A0398 = 2131362712;
        public static final int ID_7F0A0399 = 2131362713;
        public static final int ID_7F0A039B = 2131362715;
        public static final int ID_7F0A039C = 2131362716;
        public static final int ID_7F0A03D4 = 2131362772;
        public static final int ID_7F0A03D7 = 2131362775;
        /**
         * This has the same value, 2131362843, as ResourceIds.ViewIds.CONTENT_VIEW; the two are
         * separate fields, so changing one does not change the other.
         */
        public static final int ID_7F0A041B = 2131362843;
    }

    /**
     * Layout resource ids.
     */
    public static final class Layouts {
        private Layouts() { }

        /**
         * This is the only layout id listed: 0x7F0B0053 = 2131427328 + 83 = 2131427411.
         */
        public static final int LAYOUT_7F0B0053 = 2131427411;
    }

    /**
     * Raw resource ids.
     */
    public static final class Raw {
        private Raw() { }

        /**
         * Raw ids share type byte 0x0D; for example, 0x7F0D003A = 2131558400 + 58 = 2131558458.
         */
        public static final int RAW_7F0D003A = 2131558458;
        public static final int RAW_7F0D00E4 = 2131558628;
        public static final int RAW_7F0D00E5 = 2131558629;
        public static final int RAW_7F0D00EC = 2131558636;
        public static final int RAW_7F0D00ED = 2131558637;
        public static final int RAW_7F0D00F1 = 2131558641;
        public static final int RAW_7F0D00F2 = 2131558642;
    }

    /**
     * String resource ids.
     */
    public static final class Strings {
        private Strings() { }

        /**
         * String ids 0x7F13010B to 0x7F130113 are consecutive, while 0x7F13029A stands apart at
         * 2131952282, which is 391 above 0x7F130113.
         */
        public static final int STRING_7F13010B = 2131951883;
        public static final int STRING_7F13010C = 2131951884;
        public static final int STRING_7F13010D = 2131951885;
        public static final int STRING_7F13010E = 2131951886;
        public static final int STRING_7F13010F = 2131951887;
        public static final int STRING_7F130110 = 2131951888;
        public static final int STRING_7F130111 = 2131951889;
        public static final int STRING_7F130112 = 2131951890;
        public static final int STRING_7F130113 = 2131951891;
        public static final int STRING_7F13029A = 2131952282;
    }

    /**
     * Style resource ids.
     */
    public static final class Styles {
        private Styles() { }

        /**
         * Style ids share type byte 0x14; for example, 0x7F140263 = 2132017152 + 611 = 2132017763.
         */
        public static final int STYLE_7F140263 = 2132017763;
        public static final int STYLE_7F140264 = 2132017764;
        public static final int STYLE_7F140266 = 2132017766;
        public static final int STYLE_7F140269 = 2132017769;
        public static final int STYLE_7F14026B = 2132017771;
        public static final int STYLE_7F1403E6 = 2132018150;
        public static final int STYLE_7F1403E7 = 2132018151;
    }

    /**
     * Attribute arrays for styled attributes, named by their last attribute id, and the index of each
     * attribute within its array.
     */
    public static final class Styleable {
        private Styleable() { }

        /**
         * Each index constant is named by its array id followed by its attribute id, and its value
         * is the position of that attribute within the array. STYLEABLE_7F040433 is {0x7F0403F1,
         * 0x7F040433}, so 0x7F0403F1 sits at index 0 and 0x7F040433 at index 1. An index is
         * meaningful only against its own array.
         */
        public static final int STYLEABLE_7F040433_7F0403F1 = 0;
        public static final int STYLEABLE_7F040433_7F040433 = 1;
        /**
         * Ids whose leading byte is 0x01 belong to the Android framework package rather than the
         * app. For example, 0x010101A5 is 16842752 + 421 = 16843173, which is the first element of
         * STYLEABLE_7F0402B5.
         */
        public static final int STYLEABLE_7F0402B5_010101A5 = 0;
        public static final int STYLEABLE_7F0402B5_0101031F = 1;
        public static final int STYLEABLE_7F0402B5_01010647 = 2;
        public static final int STYLEABLE_7F0402B5_7F04002F = 3;
        public static final int STYLEABLE_7F0402B5_7F0402B5 = 4;
        public static final int STYLEABLE_7F04024B_7F040245 = 0;
        public static final int STYLEABLE_7F04024B_7F040246 = 1;
        public static final int STYLEABLE_7F04024B_7F040247 = 2;
        public static final int STYLEABLE_7F04024B_7F040248 = 3;
        public static final int STYLEABLE_7F04024B_7F040249 = 4;
        public static final int STYLEABLE_7F04024B_7F04024A = 5;
        public static final int STYLEABLE_7F04024B_7F04024B = 6;
        public static final int STYLEABLE_7F040545_01010532 = 0;
        public static final int STYLEABLE_7F040545_01010533 = 1;
        public static final int STYLEABLE_7F040545_0101053F = 2;
        public static final int STYLEABLE_7F040545_0101056F = 3;
        public static final int STYLEABLE_7F040545_01010570 = 4;
        public static final int STYLEABLE_7F040545_7F040242 = 5;
        public static final int STYLEABLE_7F040545_7F04024C = 6;
        public static final int STYLEABLE_7F040545_7F04024D = 7;
        public static final int STYLEABLE_7F040545_7F04024E = 8;
        public static final int STYLEABLE_7F040545_7F040545 = 9;
        /**
         * STYLEABLE_01010513 and STYLEABLE_01010514 hold only framework ids, so their names come
         * from a framework attribute id rather than one declared in Attrs.
         */
        public static final int STYLEABLE_01010513_0101019D = 0;
        public static final int STYLEABLE_01010513_0101019E = 1;
        public static final int STYLEABLE_01010513_010101A1 = 2;
        public static final int STYLEABLE_01010513_010101A2 = 3;
        public static final int STYLEABLE_01010513_010101A3 = 4;
        public static final int STYLEABLE_01010513_010101A4 = 5;
        public static final int STYLEABLE_01010513_01010201 = 6;
        public static final int STYLEABLE_01010513_0101020B = 7;
        public static final int STYLEABLE_01010513_01010510 = 8;
        public static final int STYLEABLE_01010513_01010511 = 9;
        public static final int STYLEABLE_01010513_01010512 = 10;
        public static final int STYLEABLE_01010513_01010513 = 11;
        public static final int STYLEABLE_01010514_010101A5 = 0;
        public static final int STYLEABLE_01010514_01010514 = 1;
        /**
         * Every array lists its ids in ascending numeric order, with framework ids (0x01...)
         * before app ids (0x7F...), and the index constants above depend on these exact positions.
         * Inserting, removing or reordering an element shifts every later index, and those
         * constants then have to be renumbered together with the array.
         */
        public static final int[] STYLEABLE_7F040433 = {2130969585, 2130969651};
        /**
         * Tracing this array, position 0 holds 16843173 (0x010101A5), matching
         * STYLEABLE_7F0402B5_010101A5 = 0, and position 4 holds 2130969269 (0x7F0402B5), matching
         * STYLEABLE_7F0402B5_7F0402B5 = 4.
         */
        public static final int[] STYLEABLE_7F0402B5 = {16843173, 16843551, 16844359, 2130968623, 2130969269};
        public static final int[] STYLEABLE_7F04024B = {2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969162, 2130969163};
        /**
         * This array has ten ids at indices 0 to 9: five framework ids first, then 0x7F040242,
         * then 0x7F04024C to 0x7F04024E, with the naming id 0x7F040545 last.
         */
        public static final int[] STYLEABLE_7F040545 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969154,
                2130969164, 2130969165, 2130969166, 2130969925};
        /**
         * This array holds twelve framework ids, indexed 0 to 11 by the STYLEABLE_01010513_
         * constants and ending with 0x01010513 = 16844051.
         */
        public static final int[] STYLEABLE_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first id, 16843173 (0x010101A5), is also the first id of STYLEABLE_7F0402B5, so the
         * same id sits at index 0 in both arrays, each index being read against its own array.
         */
        public static final int[] STYLEABLE_01010514 = {16843173, 16844052};
    }
}
