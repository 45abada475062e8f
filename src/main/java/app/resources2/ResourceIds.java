/*
 * Holds int identifiers as static constants, grouped into nested holders by the kinds their names
 * give, along with styleable arrays and the index constants used with them. Every holder, like the
 * outer class, has only a private constructor, so access is solely through static fields. Some
 * AttrIds values reappear inside the StyleableIds arrays, and each attrsNIndexK constant is a
 * position in the matching attrsN array. Names carry only a running number, so the values, not the
 * names, identify an entry.
 */
package app.resources2;

public final class ResourceIds {

    /**
     * The private constructor leaves the class as a namespace for its nested holders.
     */
    private ResourceIds() {
    }

    /**
     * attr0 reappears in StyleableIds.attrs0, attr2 to attr7 in attrs1, and attr1 and attr8 to
     * attr11 in attrs2. Changing a value here without the matching array entry makes the two
     * disagree.
     */
    public static final class AttrIds {
        public static final int attr0 = 2130968623;

        public static final int attr1 = 2130969154;

        /**
         * attr2 through attr7 run consecutively from 2130969157 to 2130969162 and fill attrs1[0]
         * to attrs1[5]. The last entry, attrs1[6] with 2130969163, has no constant here.
         */
        public static final int attr2 = 2130969157;

        public static final int attr3 = 2130969158;

        public static final int attr4 = 2130969159;

        public static final int attr5 = 2130969160;

        public static final int attr6 = 2130969161;

        public static final int attr7 = 2130969162;

        /**
         * attr8 to attr10 are consecutive, 2130969164 to 2130969166, and sit at attrs2 positions 6
         * to 8. attr11 sits at position 9 and attr1 at position 5.
         */
        public static final int attr8 = 2130969164;

        public static final int attr9 = 2130969165;

        public static final int attr10 = 2130969166;

        public static final int attr11 = 2130969925;

        private AttrIds() {
        }
    }

    /**
     * Of the four values, only color0 and color1 are adjacent (2131100495 and 2131100496), while
     * color2 and color3 stand apart.
     */
    public static final class ColorIds {
        public static final int color0 = 2131100495;

        public static final int color1 = 2131100496;

        public static final int color2 = 2131100519;

        public static final int color3 = 2131100522;

        private ColorIds() {
        }
    }

    /**
     * The values form two consecutive runs. dimen0 to dimen6 cover 2131165316 to 2131165322, seven
     * values, and dimen7 to dimen21 cover 2131166134 to 2131166148, fifteen values.
     */
    public static final class DimenIds {
        public static final int dimen0 = 2131165316;

        public static final int dimen1 = 2131165317;

        public static final int dimen2 = 2131165318;

        public static final int dimen3 = 2131165319;

        public static final int dimen4 = 2131165320;

        public static final int dimen5 = 2131165321;

        public static final int dimen6 = 2131165322;

        public static final int dimen7 = 2131166134;

        public static final int dimen8 = 2131166135;

        public static final int dimen9 = 2131166136;

        public static final int dimen10 = 2131166137;

        public static final int dimen11 = 2131166138;

        public static final int dimen12 = 2131166139;

        public static final int dimen13 = 2131166140;

        public static final int dimen14 = 2131166141;

        public static final int dimen15 = 2131166142;

        public static final int dimen16 = 2131166143;

        public static final int dimen17 = 2131166144;

        public static final int dimen18 = 2131166145;

        public static final int dimen19 = 2131166146;

        public static final int dimen20 = 2131166147;

        public static final int dimen21 = 2131166148;

        private DimenIds() {
        }
    }

    /**
     * drawable0 to drawable7 run from 2131231463 to 2131231470. The sequence then skips
     * 2131231471, so drawable8 starts at 2131231472 and a name no longer equals the base value
     * plus its number.
     */
    public static final class DrawableIds {
        public static final int drawable0 = 2131231463;

        public static final int drawable1 = 2131231464;

        public static final int drawable2 = 2131231465;

        public static final int drawable3 = 2131231466;

        public static final int drawable4 = 2131231467;

        public static final int drawable5 = 2131231468;

        public static final int drawable6 = 2131231469;

        public static final int drawable7 = 2131231470;

        public static final int drawable8 = 2131231472;

        public static final int drawable9 = 2131231473;

        public static final int drawable10 = 2131231474;

        public static final int drawable11 = 2131231475;

        private DrawableIds() {
        }
    }

    /**
     * The values 2131361807 to 2131361839 are all used without gaps, 33 in total. They are spread
     * over view26 and the even names up to view56 (16 values), then view57 to view66 (10) and
     * view0 to view6 (7). The number in a name therefore says nothing about where its value falls.
     */
    public static final class ViewIds {
        public static final int view0 = 2131361833;

        public static final int view1 = 2131361834;

        public static final int view2 = 2131361835;

        public static final int view3 = 2131361836;

        public static final int view4 = 2131361837;

        public static final int view5 = 2131361838;

        public static final int view6 = 2131361839;

        /**
         * view7 to view25, followed by the odd names view27 to view55, hold 34 strictly increasing
         * values from 2131361851 to 2131362775, with gaps between many of them.
         */
        public static final int view7 = 2131361851;

        public static final int view8 = 2131361853;

        public static final int view9 = 2131361854;

        public static final int view10 = 2131361860;

        public static final int view11 = 2131361861;

        public static final int view12 = 2131361900;

        public static final int view13 = 2131361920;

        public static final int view14 = 2131362039;

        public static final int view15 = 2131362095;

        public static final int view16 = 2131362233;

        public static final int view17 = 2131362265;

        public static final int view18 = 2131362267;

        public static final int view19 = 2131362288;

        public static final int view20 = 2131362293;

        public static final int view21 = 2131362310;

        public static final int view22 = 2131362311;

        public static final int view23 = 2131362486;

        public static final int view24 = 2131362491;

        public static final int view25 = 2131362492;

        /**
         * view26 and the even names after it are interleaved with the odd ones in this list but
         * belong to the lower gap-free run. Look entries up by value, not by their position in
         * this listing.
         */
        public static final int view26 = 2131361807;

        public static final int view27 = 2131362493;

        public static final int view28 = 2131361808;

        public static final int view29 = 2131362575;

        public static final int view30 = 2131361809;

        public static final int view31 = 2131362576;

        public static final int view32 = 2131361810;

        public static final int view33 = 2131362701;

        public static final int view34 = 2131361811;

        public static final int view35 = 2131362702;

        public static final int view36 = 2131361812;

        public static final int view37 = 2131362703;

        public static final int view38 = 2131361813;

        public static final int view39 = 2131362704;

        public static final int view40 = 2131361814;

        public static final int view41 = 2131362708;

        public static final int view42 = 2131361815;

        public static final int view43 = 2131362710;

        public static final int view44 = 2131361816;

        public static final int view45 = 2131362711;

        public static final int view46 = 2131361817;

        public static final int view47 = 2131362712;

        public static final int view48 = 2131361818;

        public static final int view49 = 2131362715;

        public static final int view50 = 2131361819;

        public static final int view51 = 2131362716;

        public static final int view52 = 2131361820;

        public static final int view53 = 2131362772;

        public static final int view54 = 2131361821;

        public static final int view55 = 2131362775;

        public static final int view56 = 2131361822;

        public static final int view57 = 2131361823;

        public static final int view58 = 2131361824;

        public static final int view59 = 2131361825;

        public static final int view60 = 2131361826;

        public static final int view61 = 2131361827;

        public static final int view62 = 2131361828;

        public static final int view63 = 2131361829;

        public static final int view64 = 2131361830;

        public static final int view65 = 2131361831;

        public static final int view66 = 2131361832;

        private ViewIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layout0 = 2131427411;

        private LayoutIds() {
        }
    }

    /**
     * raw0 stands alone, while raw1 and raw2, raw3 and raw4, and raw5 and raw6 form adjacent
     * pairs.
     */
    public static final class RawIds {
        public static final int raw0 = 2131558458;

        public static final int raw1 = 2131558628;

        public static final int raw2 = 2131558629;

        public static final int raw3 = 2131558636;

        public static final int raw4 = 2131558637;

        public static final int raw5 = 2131558641;

        public static final int raw6 = 2131558642;

        private RawIds() {
        }
    }

    public static final class StyleIds {
        public static final int style0 = 2131952282;

        private StyleIds() {
        }
    }

    /**
     * Only string0 and string1, and string5 and string6, are adjacent pairs. string2 to string4
     * have gaps of 3 and 2 between them.
     */
    public static final class StringIds {
        public static final int string0 = 2132017763;

        public static final int string1 = 2132017764;

        public static final int string2 = 2132017766;

        public static final int string3 = 2132017769;

        public static final int string4 = 2132017771;

        public static final int string5 = 2132018150;

        public static final int string6 = 2132018151;

        private StringIds() {
        }
    }

    /**
     * Each attrsN array lists values in ascending numeric order, and each attrsNIndexK constant
     * equals K, the position of one entry in attrsN. Code that pairs a constant with its array
     * entry relies on both staying in step, so inserting or reordering array entries shifts every
     * later index.
     */
    public static final class StyleableIds {
        /**
         * attrs3Index0 to attrs3Index11 cover all twelve entries of attrs3.
         */
        public static final int attrs3Index0 = 0;

        public static final int attrs3Index1 = 1;

        public static final int attrs3Index2 = 2;

        public static final int attrs3Index3 = 3;

        public static final int attrs3Index4 = 4;

        public static final int attrs3Index5 = 5;

        public static final int attrs3Index6 = 6;

        public static final int attrs3Index7 = 7;

        public static final int attrs3Index8 = 8;

        public static final int attrs3Index9 = 9;

        public static final int attrs3Index10 = 10;

        public static final int attrs3Index11 = 11;

        /**
         * attrs4 has two entries, so only indices 0 and 1 exist for it.
         */
        public static final int attrs4Index0 = 0;

        public static final int attrs4Index1 = 1;

        /**
         * attrs0Index0 to attrs0Index4 match the five entries of attrs0. Index 3 selects
         * 2130968623, the same value as AttrIds.attr0.
         */
        public static final int attrs0Index0 = 0;

        public static final int attrs0Index1 = 1;

        public static final int attrs0Index2 = 2;

        public static final int attrs0Index3 = 3;

        public static final int attrs0Index4 = 4;

        /**
         * There are seven indices for attrs1. attrs1Index0 to attrs1Index5 land on AttrIds.attr2
         * to attr7, and attrs1Index6 lands on 2130969163.
         */
        public static final int attrs1Index0 = 0;

        public static final int attrs1Index1 = 1;

        public static final int attrs1Index2 = 2;

        public static final int attrs1Index3 = 3;

        public static final int attrs1Index4 = 4;

        public static final int attrs1Index5 = 5;

        public static final int attrs1Index6 = 6;

        /**
         * There are ten indices for attrs2. For example, attrs2Index5 selects 2130969154, which is
         * AttrIds.attr1, and attrs2Index9 selects AttrIds.attr11.
         */
        public static final int attrs2Index0 = 0;

        public static final int attrs2Index1 = 1;

        public static final int attrs2Index2 = 2;

        public static final int attrs2Index3 = 3;

        public static final int attrs2Index4 = 4;

        public static final int attrs2Index5 = 5;

        public static final int attrs2Index6 = 6;

        public static final int attrs2Index7 = 7;

        public static final int attrs2Index8 = 8;

        public static final int attrs2Index9 = 9;

        /**
         * Five ascending entries: three values below 2130968623, then 2130968623 (AttrIds.attr0)
         * and 2130969269, which has no AttrIds constant. The first value, 16843173, is also
         * attrs4's first entry.
         */
        public static final int[] attrs0 = {
                16843173,
                16843551,
                16844359,
                2130968623,
                2130969269
        };

        /**
         * Seven consecutive values, 2130969157 to 2130969163, in ascending order.
         */
        public static final int[] attrs1 = {
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163
        };

        /**
         * Ten ascending entries: five smaller values, then AttrIds.attr1, attr8, attr9, attr10 and
         * attr11 in that order.
         */
        public static final int[] attrs2 = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969154,
                2130969164,
                2130969165,
                2130969166,
                2130969925
        };

        /**
         * Twelve ascending entries, all below every AttrIds value, and none of them has an AttrIds
         * constant.
         */
        public static final int[] attrs3 = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };

        /**
         * Two entries, of which 16843173 is also attrs0[0].
         */
        public static final int[] attrs4 = {16843173, 16844052};

        private StyleableIds() {
        }
    }
}
