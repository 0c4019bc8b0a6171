/*
 * Holds three hundred int constants, stringRes0 through stringRes299, each equal to 2131493120
 * plus the number in its name, so the values run without gaps from 2131493120 to 2131493419 and no
 * two names share a value. The class has no behaviour: it cannot be instantiated or subclassed,
 * and callers only read its fields by name. Because every field is a static final int with a
 * constant initializer, Java inlines the values into the code that reads them, so a changed value
 * reaches a caller only when that caller is recompiled.
 */
package com.jallenia.junk;

/**
 * Final, with a private constructor, so fields are reached through the class name, as in
 * R$string.stringRes5, and ordinary code creates no instance.
 */
public final class R$string {
    /**
     * The base of the run: stringRes0 holds 2131493120, and every later field adds its name's
     * number to it, for example stringRes37 = 2131493120 + 37 = 2131493157.
     */
    public static final int stringRes0 = 2131493120;
    public static final int stringRes1 = 2131493121;
    /**
     * Fields are ordered by their names compared as text rather than by number, so stringRes10
     * comes right after stringRes1 and the value jumps from 2131493121 to 2131493130; the order in
     * the listing says nothing about the order of the values.
     */
    public static final int stringRes10 = 2131493130;
    /**
     * stringRes100 begins the three-digit names; its value 2131493220 is the base plus 100, so
     * these entries sit between stringRes10 and stringRes11 in the listing while their values lie
     * 90 or more above both.
     */
    public static final int stringRes100 = 2131493220;
    public static final int stringRes101 = 2131493221;
    public static final int stringRes102 = 2131493222;
    public static final int stringRes103 = 2131493223;
    public static final int stringRes104 = 2131493224;
    public static final int stringRes105 = 2131493225;
    public static final int stringRes106 = 2131493226;
    public static final int stringRes107 = 2131493227;
    public static final int stringRes108 = 2131493228;
    public static final int stringRes109 = 2131493229;
    /**
     * After the stringRes10x block the listing returns to stringRes11 = 2131493131, then runs its
     * own block stringRes110 to stringRes119 (2131493230 to 2131493239); the same two-level
     * pattern repeats for each prefix from 11 to 19.
     */
    public static final int stringRes11 = 2131493131;
    public static final int stringRes110 = 2131493230;
    public static final int stringRes111 = 2131493231;
    public static final int stringRes112 = 2131493232;
    public static final int stringRes113 = 2131493233;
    public static final int stringRes114 = 2131493234;
    public static final int stringRes115 = 2131493235;
    public static final int stringRes116 = 2131493236;
    public static final int stringRes117 = 2131493237;
    public static final int stringRes118 = 2131493238;
    public static final int stringRes119 = 2131493239;
    public static final int stringRes12 = 2131493132;
    public static final int stringRes120 = 2131493240;
    public static final int stringRes121 = 2131493241;
    public static final int stringRes122 = 2131493242;
    public static final int stringRes123 = 2131493243;
    public static final int stringRes124 = 2131493244;
    public static final int stringRes125 = 2131493245;
    public static final int stringRes126 = 2131493246;
    public static final int stringRes127 = 2131493247;
    public static final int stringRes128 = 2131493248;
    public static final int stringRes129 = 2131493249;
    public static final int stringRes13 = 2131493133;
    public static final int stringRes130 = 2131493250;
    public static final int stringRes131 = 2131493251;
    public static final int stringRes132 = 2131493252;
    public static final int stringRes133 = 2131493253;
    public static final int stringRes134 = 2131493254;
    public static final int stringRes135 = 2131493255;
    public static final int stringRes136 = 2131493256;
    public static final int stringRes137 = 2131493257;
    public static final int stringRes138 = 2131493258;
    public static final int stringRes139 = 2131493259;
    public static final int stringRes14 = 2131493134;
    public static final int stringRes140 = 2131493260;
    public static final int stringRes141 = 2131493261;
    public static final int stringRes142 = 2131493262;
    public static final int stringRes143 = 2131493263;
    public static final int stringRes144 = 2131493264;
    public static final int stringRes145 = 2131493265;
    public static final int stringRes146 = 2131493266;
    public static final int stringRes147 = 2131493267;
    public static final int stringRes148 = 2131493268;
    public static final int stringRes149 = 2131493269;
    public static final int stringRes15 = 2131493135;
    /**
     * The number in a name can be recovered from its value by subtracting 2131493120, for example
     * 2131493270 - 2131493120 = 150 for stringRes150; this holds only because no field breaks the
     * base-plus-number rule.
     */
    public static final int stringRes150 = 2131493270;
    public static final int stringRes151 = 2131493271;
    public static final int stringRes152 = 2131493272;
    public static final int stringRes153 = 2131493273;
    public static final int stringRes154 = 2131493274;
    public static final int stringRes155 = 2131493275;
    public static final int stringRes156 = 2131493276;
    public static final int stringRes157 = 2131493277;
    public static final int stringRes158 = 2131493278;
    public static final int stringRes159 = 2131493279;
    public static final int stringRes16 = 2131493136;
    public static final int stringRes160 = 2131493280;
    public static final int stringRes161 = 2131493281;
    public static final int stringRes162 = 2131493282;
    public static final int stringRes163 = 2131493283;
    public static final int stringRes164 = 2131493284;
    public static final int stringRes165 = 2131493285;
    public static final int stringRes166 = 2131493286;
    public static final int stringRes167 = 2131493287;
    public static final int stringRes168 = 2131493288;
    public static final int stringRes169 = 2131493289;
    public static final int stringRes17 = 2131493137;
    public static final int stringRes170 = 2131493290;
    public static final int stringRes171 = 2131493291;
    public static final int stringRes172 = 2131493292;
    public static final int stringRes173 = 2131493293;
    public static final int stringRes174 = 2131493294;
    public static final int stringRes175 = 2131493295;
    public static final int stringRes176 = 2131493296;
    public static final int stringRes177 = 2131493297;
    public static final int stringRes178 = 2131493298;
    public static final int stringRes179 = 2131493299;
    public static final int stringRes18 = 2131493138;
    public static final int stringRes180 = 2131493300;
    public static final int stringRes181 = 2131493301;
    public static final int stringRes182 = 2131493302;
    public static final int stringRes183 = 2131493303;
    public static final int stringRes184 = 2131493304;
    public static final int stringRes185 = 2131493305;
    public static final int stringRes186 = 2131493306;
    public static final int stringRes187 = 2131493307;
    public static final int stringRes188 = 2131493308;
    public static final int stringRes189 = 2131493309;
    public static final int stringRes19 = 2131493139;
    public static final int stringRes190 = 2131493310;
    public static final int stringRes191 = 2131493311;
    public static final int stringRes192 = 2131493312;
    public static final int stringRes193 = 2131493313;
    public static final int stringRes194 = 2131493314;
    public static final int stringRes195 = 2131493315;
    public static final int stringRes196 = 2131493316;
    public static final int stringRes197 = 2131493317;
    public static final int stringRes198 = 2131493318;
    public static final int stringRes199 = 2131493319;
    /**
     * stringRes2 appears only after every name starting with 1, including stringRes199; its value
     * 2131493122 is the third in numeric order even though it is the hundred-and-thirteenth field
     * listed.
     */
    public static final int stringRes2 = 2131493122;
    public static final int stringRes20 = 2131493140;
    /**
     * stringRes200 to stringRes299 follow the same pattern as the 100s, with values from
     * 2131493320 to 2131493419, interleaved with stringRes20 to stringRes29 by text order.
     */
    public static final int stringRes200 = 2131493320;
    public static final int stringRes201 = 2131493321;
    public static final int stringRes202 = 2131493322;
    public static final int stringRes203 = 2131493323;
    public static final int stringRes204 = 2131493324;
    public static final int stringRes205 = 2131493325;
    public static final int stringRes206 = 2131493326;
    public static final int stringRes207 = 2131493327;
    public static final int stringRes208 = 2131493328;
    public static final int stringRes209 = 2131493329;
    public static final int stringRes21 = 2131493141;
    public static final int stringRes210 = 2131493330;
    public static final int stringRes211 = 2131493331;
    public static final int stringRes212 = 2131493332;
    public static final int stringRes213 = 2131493333;
    public static final int stringRes214 = 2131493334;
    public static final int stringRes215 = 2131493335;
    public static final int stringRes216 = 2131493336;
    public static final int stringRes217 = 2131493337;
    public static final int stringRes218 = 2131493338;
    public static final int stringRes219 = 2131493339;
    public static final int stringRes22 = 2131493142;
    public static final int stringRes220 = 2131493340;
    public static final int stringRes221 = 2131493341;
    public static final int stringRes222 = 2131493342;
    public static final int stringRes223 = 2131493343;
    public static final int stringRes224 = 2131493344;
    public static final int stringRes225 = 2131493345;
    public static final int stringRes226 = 2131493346;
    public static final int stringRes227 = 2131493347;
    public static final int stringRes228 = 2131493348;
    public static final int stringRes229 = 2131493349;
    public static final int stringRes23 = 2131493143;
    public static final int stringRes230 = 2131493350;
    public static final int stringRes231 = 2131493351;
    public static final int stringRes232 = 2131493352;
    public static final int stringRes233 = 2131493353;
    public static final int stringRes234 = 2131493354;
    public static final int stringRes235 = 2131493355;
    public static final int stringRes236 = 2131493356;
    public static final int stringRes237 = 2131493357;
    public static final int stringRes238 = 2131493358;
    public static final int stringRes239 = 2131493359;
    public static final int stringRes24 = 2131493144;
    public static final int stringRes240 = 2131493360;
    public static final int stringRes241 = 2131493361;
    public static final int stringRes242 = 2131493362;
    public static final int stringRes243 = 2131493363;
    public static final int stringRes244 = 2131493364;
    public static final int stringRes245 = 2131493365;
    public static final int stringRes246 = 2131493366;
    public static final int stringRes247 = 2131493367;
    public static final int stringRes248 = 2131493368;
    public static final int stringRes249 = 2131493369;
    public static final int stringRes25 = 2131493145;
    public static final int stringRes250 = 2131493370;
    public static final int stringRes251 = 2131493371;
    public static final int stringRes252 = 2131493372;
    public static final int stringRes253 = 2131493373;
    public static final int stringRes254 = 2131493374;
    public static final int stringRes255 = 2131493375;
    public static final int stringRes256 = 2131493376;
    public static final int stringRes257 = 2131493377;
    public static final int stringRes258 = 2131493378;
    public static final int stringRes259 = 2131493379;
    public static final int stringRes26 = 2131493146;
    public static final int stringRes260 = 2131493380;
    public static final int stringRes261 = 2131493381;
    public static final int stringRes262 = 2131493382;
    public static final int stringRes263 = 2131493383;
    public static final int stringRes264 = 2131493384;
    public static final int stringRes265 = 2131493385;
    public static final int stringRes266 = 2131493386;
    public static final int stringRes267 = 2131493387;
    public static final int stringRes268 = 2131493388;
    public static final int stringRes269 = 2131493389;
    public static final int stringRes27 = 2131493147;
    public static final int stringRes270 = 2131493390;
    public static final int stringRes271 = 2131493391;
    public static final int stringRes272 = 2131493392;
    public static final int stringRes273 = 2131493393;
    public static final int stringRes274 = 2131493394;
    public static final int stringRes275 = 2131493395;
    public static final int stringRes276 = 2131493396;
    public static final int stringRes277 = 2131493397;
    public static final int stringRes278 = 2131493398;
    public static final int stringRes279 = 2131493399;
    public static final int stringRes28 = 2131493148;
    public static final int stringRes280 = 2131493400;
    public static final int stringRes281 = 2131493401;
    public static final int stringRes282 = 2131493402;
    public static final int stringRes283 = 2131493403;
    public static final int stringRes284 = 2131493404;
    public static final int stringRes285 = 2131493405;
    public static final int stringRes286 = 2131493406;
    public static final int stringRes287 = 2131493407;
    public static final int stringRes288 = 2131493408;
    public static final int stringRes289 = 2131493409;
    public static final int stringRes29 = 2131493149;
    public static final int stringRes290 = 2131493410;
    public static final int stringRes291 = 2131493411;
    public static final int stringRes292 = 2131493412;
    public static final int stringRes293 = 2131493413;
    public static final int stringRes294 = 2131493414;
    public static final int stringRes295 = 2131493415;
    public static final int stringRes296 = 2131493416;
    public static final int stringRes297 = 2131493417;
    public static final int stringRes298 = 2131493418;
    /**
     * stringRes299 = 2131493120 + 299 = 2131493419 is the largest value in the class, yet more
     * fields follow it; all values are positive and stay roughly 16 million below
     * Integer.MAX_VALUE (2147483647), so none overflows int.
     */
    public static final int stringRes299 = 2131493419;
    /**
     * From here on only one- and two-digit names remain, since every three-digit name here starts
     * with 1 or 2; each single-digit field, such as stringRes3 = 2131493123, is followed directly
     * by its tens, here stringRes30 to stringRes39.
     */
    public static final int stringRes3 = 2131493123;
    public static final int stringRes30 = 2131493150;
    public static final int stringRes31 = 2131493151;
    public static final int stringRes32 = 2131493152;
    public static final int stringRes33 = 2131493153;
    public static final int stringRes34 = 2131493154;
    public static final int stringRes35 = 2131493155;
    public static final int stringRes36 = 2131493156;
    public static final int stringRes37 = 2131493157;
    public static final int stringRes38 = 2131493158;
    public static final int stringRes39 = 2131493159;
    public static final int stringRes4 = 2131493124;
    public static final int stringRes40 = 2131493160;
    public static final int stringRes41 = 2131493161;
    public static final int stringRes42 = 2131493162;
    public static final int stringRes43 = 2131493163;
    public static final int stringRes44 = 2131493164;
    public static final int stringRes45 = 2131493165;
    public static final int stringRes46 = 2131493166;
    public static final int stringRes47 = 2131493167;
    public static final int stringRes48 = 2131493168;
    public static final int stringRes49 = 2131493169;
    public static final int stringRes5 = 2131493125;
    public static final int stringRes50 = 2131493170;
    public static final int stringRes51 = 2131493171;
    public static final int stringRes52 = 2131493172;
    public static final int stringRes53 = 2131493173;
    public static final int stringRes54 = 2131493174;
    public static final int stringRes55 = 2131493175;
    public static final int stringRes56 = 2131493176;
    public static final int stringRes57 = 2131493177;
    public static final int stringRes58 = 2131493178;
    public static final int stringRes59 = 2131493179;
    public static final int stringRes6 = 2131493126;
    public static final int stringRes60 = 2131493180;
    public static final int stringRes61 = 2131493181;
    public static final int stringRes62 = 2131493182;
    public static final int stringRes63 = 2131493183;
    public static final int stringRes64 = 2131493184;
    public static final int stringRes65 = 2131493185;
    public static final int stringRes66 = 2131493186;
    public static final int stringRes67 = 2131493187;
    public static final int stringRes68 = 2131493188;
    public static final int stringRes69 = 2131493189;
    public static final int stringRes7 = 2131493127;
    public static final int stringRes70 = 2131493190;
    public static final int stringRes71 = 2131493191;
    public static final int stringRes72 = 2131493192;
    public static final int stringRes73 = 2131493193;
    public static final int stringRes74 = 2131493194;
    public static final int stringRes75 = 2131493195;
    public static final int stringRes76 = 2131493196;
    public static final int stringRes77 = 2131493197;
    public static final int stringRes78 = 2131493198;
    public static final int stringRes79 = 2131493199;
    /**
     * stringRes8 = 2131493128 sits before stringRes80 to stringRes89 (2131493200 to 2131493209),
     * so neighbouring lines differ by 72 in value at this step rather than by 1.
     */
    public static final int stringRes8 = 2131493128;
    public static final int stringRes80 = 2131493200;
    public static final int stringRes81 = 2131493201;
    public static final int stringRes82 = 2131493202;
    public static final int stringRes83 = 2131493203;
    public static final int stringRes84 = 2131493204;
    public static final int stringRes85 = 2131493205;
    public static final int stringRes86 = 2131493206;
    public static final int stringRes87 = 2131493207;
    public static final int stringRes88 = 2131493208;
    public static final int stringRes89 = 2131493209;
    /**
     * stringRes9 = 2131493129 and its tens end the listing; the last field, stringRes99 =
     * 2131493219, is the value just below stringRes100, closing the gapless run.
     */
    public static final int stringRes9 = 2131493129;
    public static final int stringRes90 = 2131493210;
    public static final int stringRes91 = 2131493211;
    public static final int stringRes92 = 2131493212;
    public static final int stringRes93 = 2131493213;
    public static final int stringRes94 = 2131493214;
    public static final int stringRes95 = 2131493215;
    public static final int stringRes96 = 2131493216;
    public static final int stringRes97 = 2131493217;
    public static final int stringRes98 = 2131493218;
    public static final int stringRes99 = 2131493219;

    /**
     * Private and empty, so code outside the class cannot call new R$string(); the class serves
     * only as a holder for the constants above.
     */
    private R$string() {
    }
}
