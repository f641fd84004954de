package pl.lorletix.protocol;

public final class ProtoDescriptors {

    public static com.google.b.cn getFileDescriptor() {
        return fileDescriptor;
    }

    static com.google.b.cd messageDescriptor1;
    static com.google.b.dl messageAccessorTable2;

    static com.google.b.cd messageDescriptor3;
    static com.google.b.dl messageAccessorTable4;

    static com.google.b.cd messageDescriptor5;
    static com.google.b.dl messageAccessorTable6;

    static com.google.b.cd messageDescriptor7;
    static com.google.b.dl messageAccessorTable8;

    static com.google.b.cd messageDescriptor9;
    static com.google.b.dl messageAccessorTable10;

    static com.google.b.cd messageDescriptor11;
    static com.google.b.dl messageAccessorTable12;

    static com.google.b.cd messageDescriptor13;
    static com.google.b.dl messageAccessorTable14;

    static com.google.b.cd messageDescriptor15;
    static com.google.b.dl messageAccessorTable16;

    static com.google.b.cd messageDescriptor17;
    static com.google.b.dl messageAccessorTable18;

    static com.google.b.cd messageDescriptor19;
    static com.google.b.dl messageAccessorTable20;

    static com.google.b.cd messageDescriptor21;
    static com.google.b.dl messageAccessorTable22;

    static com.google.b.cd messageDescriptor23;
    static com.google.b.dl messageAccessorTable24;

    static com.google.b.cd messageDescriptor25;
    static com.google.b.dl messageAccessorTable26;

    static com.google.b.cd messageDescriptor27;
    static com.google.b.cd messageDescriptor28;
    static com.google.b.dl messageAccessorTable29;

    static com.google.b.cd messageDescriptor30;
    static com.google.b.dl messageAccessorTable31;

    static com.google.b.cd messageDescriptor32;
    static com.google.b.dl messageAccessorTable33;

    static com.google.b.cd messageDescriptor34;
    static com.google.b.dl messageAccessorTable35;

    static com.google.b.cd messageDescriptor36;
    static com.google.b.dl messageAccessorTable37;

    static com.google.b.cd messageDescriptor38;
    static com.google.b.dl messageAccessorTable39;

    static com.google.b.cd messageDescriptor40;
    static com.google.b.dl messageAccessorTable41;

    static com.google.b.cd messageDescriptor42;
    static com.google.b.dl messageAccessorTable43;

    static com.google.b.cd messageDescriptor44;
    static com.google.b.dl messageAccessorTable45;

    static com.google.b.cd messageDescriptor46;
    static com.google.b.dl messageAccessorTable47;

    static com.google.b.cd messageDescriptor48;
    static com.google.b.dl messageAccessorTable49;

    static com.google.b.cd messageDescriptor50;
    static com.google.b.dl messageAccessorTable51;

    static com.google.b.cd messageDescriptor52;
    static com.google.b.dl messageAccessorTable53;

    static com.google.b.cd messageDescriptor54;
    static com.google.b.dl messageAccessorTable55;

    static com.google.b.cd messageDescriptor56;
    static com.google.b.dl messageAccessorTable57;

    static com.google.b.cd messageDescriptor58;
    static com.google.b.dl messageAccessorTable59;

    static com.google.b.cd messageDescriptor60;
    static com.google.b.dl messageAccessorTable61;

    static com.google.b.cd messageDescriptor62;
    static com.google.b.dl messageAccessorTable63;

    static com.google.b.cd messageDescriptor64;
    static com.google.b.dl messageAccessorTable65;

    static com.google.b.cd messageDescriptor66;
    static com.google.b.dl messageAccessorTable67;

    static com.google.b.cd messageDescriptor68;
    static com.google.b.dl messageAccessorTable69;

    static com.google.b.cd messageDescriptor70;
    static com.google.b.dl messageAccessorTable71;

    static com.google.b.cd messageDescriptor72;
    static com.google.b.dl messageAccessorTable73;

    static com.google.b.cd messageDescriptor74;
    static com.google.b.dl messageAccessorTable75;

    static com.google.b.cd messageDescriptor76;
    static com.google.b.dl messageAccessorTable77;

    static com.google.b.cd messageDescriptor78;
    static com.google.b.dl messageAccessorTable79;

    static com.google.b.dl messageAccessorTable80;

    static com.google.b.cd messageDescriptor81;
    static com.google.b.dl messageAccessorTable82;

    static com.google.b.cd messageDescriptor83;
    static com.google.b.dl messageAccessorTable84;

    static com.google.b.cd messageDescriptor85;
    static com.google.b.dl messageAccessorTable86;

    static com.google.b.cd messageDescriptor87;
    static com.google.b.dl messageAccessorTable88;

    static com.google.b.cd messageDescriptor89;
    static com.google.b.dl messageAccessorTable90;

    static com.google.b.cd messageDescriptor91;
    static com.google.b.dl messageAccessorTable92;

    static com.google.b.cd messageDescriptor93;
    static com.google.b.dl messageAccessorTable94;

    static com.google.b.cd messageDescriptor95;
    static com.google.b.dl messageAccessorTable96;

    static com.google.b.cd messageDescriptor97;
    static com.google.b.dl messageAccessorTable98;

    static com.google.b.cd messageDescriptor99;
    static com.google.b.dl messageAccessorTable100;

    static com.google.b.cd messageDescriptor101;
    static com.google.b.dl messageAccessorTable102;

    static com.google.b.cd messageDescriptor103;
    static com.google.b.dl messageAccessorTable104;

    static com.google.b.cd messageDescriptor105;
    static com.google.b.dl messageAccessorTable106;

    static com.google.b.cd messageDescriptor107;
    static com.google.b.dl messageAccessorTable108;

    static com.google.b.cd messageDescriptor109;
    static com.google.b.dl messageAccessorTable110;

    static com.google.b.cd messageDescriptor111;
    static com.google.b.dl messageAccessorTable112;

    static com.google.b.cd messageDescriptor113;
    static com.google.b.dl messageAccessorTable114;

    static com.google.b.cd messageDescriptor115;
    static com.google.b.dl messageAccessorTable116;

    static com.google.b.cd messageDescriptor117;
    static com.google.b.dl messageAccessorTable118;

    static com.google.b.cd messageDescriptor119;
    static com.google.b.dl messageAccessorTable120;

    static com.google.b.cd messageDescriptor121;
    static com.google.b.dl messageAccessorTable122;

    static com.google.b.cd messageDescriptor123;
    static com.google.b.dl messageAccessorTable124;

    static com.google.b.cd messageDescriptor125;
    static com.google.b.dl messageAccessorTable126;

    static com.google.b.cd messageDescriptor127;
    static com.google.b.dl messageAccessorTable128;

    static com.google.b.cd messageDescriptor129;
    static com.google.b.dl messageAccessorTable130;

    static com.google.b.cd messageDescriptor131;
    static com.google.b.dl messageAccessorTable132;

    static com.google.b.cd messageDescriptor133;
    static com.google.b.cd messageDescriptor134;
    static com.google.b.dl messageAccessorTable135;

    static com.google.b.cd messageDescriptor136;
    static com.google.b.dl messageAccessorTable137;

    static com.google.b.cd messageDescriptor138;
    static com.google.b.dl messageAccessorTable139;

    static com.google.b.cd messageDescriptor140;
    static com.google.b.dl messageAccessorTable141;

    static com.google.b.cd messageDescriptor142;
    static com.google.b.dl messageAccessorTable143;

    static com.google.b.cd messageDescriptor144;
    static com.google.b.dl messageAccessorTable145;

    static com.google.b.cd messageDescriptor146;
    static com.google.b.dl messageAccessorTable147;

    static com.google.b.cd messageDescriptor148;
    static com.google.b.dl messageAccessorTable149;

    static com.google.b.cd messageDescriptor150;
    static com.google.b.dl messageAccessorTable151;

    static com.google.b.cd messageDescriptor152;
    static com.google.b.dl messageAccessorTable153;

    static com.google.b.cd messageDescriptor154;
    static com.google.b.dl messageAccessorTable155;

    static com.google.b.cd messageDescriptor156;
    static com.google.b.dl messageAccessorTable157;

    static com.google.b.cd messageDescriptor158;
    static com.google.b.dl messageAccessorTable159;

    static com.google.b.cd messageDescriptor160;
    static com.google.b.dl messageAccessorTable161;

    static com.google.b.cd messageDescriptor162;
    static com.google.b.dl messageAccessorTable163;

    static com.google.b.cd messageDescriptor164;
    static com.google.b.dl messageAccessorTable165;

    static com.google.b.cd messageDescriptor166;
    static com.google.b.dl messageAccessorTable167;

    static com.google.b.cd messageDescriptor168;
    static com.google.b.dl messageAccessorTable169;

    static com.google.b.cd messageDescriptor170;
    static com.google.b.dl messageAccessorTable171;

    static com.google.b.cd messageDescriptor172;
    static com.google.b.dl messageAccessorTable173;

    static com.google.b.cd messageDescriptor174;
    static com.google.b.dl messageAccessorTable175;

    static com.google.b.cd messageDescriptor176;
    static com.google.b.dl messageAccessorTable177;

    static com.google.b.cd messageDescriptor178;
    static com.google.b.dl messageAccessorTable179;

    static com.google.b.cd messageDescriptor180;
    static com.google.b.dl messageAccessorTable181;

    static com.google.b.cd messageDescriptor182;
    static com.google.b.dl messageAccessorTable183;

    static com.google.b.cd messageDescriptor184;
    static com.google.b.dl messageAccessorTable185;

    static com.google.b.dl messageAccessorTable186;

    static com.google.b.cd messageDescriptor187;
    static com.google.b.dl messageAccessorTable188;

    static com.google.b.cd messageDescriptor189;
    static com.google.b.dl messageAccessorTable190;

    static com.google.b.cd messageDescriptor191;
    static com.google.b.dl messageAccessorTable192;

    static com.google.b.cd messageDescriptor193;
    static com.google.b.dl messageAccessorTable194;

    static com.google.b.cd messageDescriptor195;
    static com.google.b.dl messageAccessorTable196;

    static com.google.b.cd messageDescriptor197;
    static com.google.b.dl messageAccessorTable198;

    static com.google.b.cd messageDescriptor199;
    static com.google.b.dl messageAccessorTable200;

    static com.google.b.cd messageDescriptor201;
    static com.google.b.dl messageAccessorTable202;

    static com.google.b.cd messageDescriptor203;
    static com.google.b.dl messageAccessorTable204;

    static com.google.b.cd messageDescriptor205;
    static com.google.b.dl messageAccessorTable206;

    static com.google.b.cd messageDescriptor207;
    static com.google.b.dl messageAccessorTable208;

    static com.google.b.cd messageDescriptor209;
    static com.google.b.dl messageAccessorTable210;

    static com.google.b.cd messageDescriptor211;
    static com.google.b.dl messageAccessorTable212;

    static com.google.b.cd messageDescriptor213;
    static com.google.b.dl messageAccessorTable214;

    static com.google.b.cd messageDescriptor215;
    static com.google.b.dl messageAccessorTable216;

    static com.google.b.cd messageDescriptor217;
    static com.google.b.dl messageAccessorTable218;

    static com.google.b.cd messageDescriptor219;
    static com.google.b.dl messageAccessorTable220;

    static com.google.b.cd messageDescriptor221;
    static com.google.b.dl messageAccessorTable222;

    static com.google.b.cd messageDescriptor223;
    static com.google.b.dl messageAccessorTable224;

    static com.google.b.cd messageDescriptor225;
    static com.google.b.dl messageAccessorTable226;

    static com.google.b.cd messageDescriptor227;
    static com.google.b.dl messageAccessorTable228;

    static com.google.b.cd messageDescriptor229;
    static com.google.b.dl messageAccessorTable230;

    static com.google.b.cd messageDescriptor231;
    static com.google.b.dl messageAccessorTable232;

    static com.google.b.cd messageDescriptor233;
    static com.google.b.dl messageAccessorTable234;

    static com.google.b.cd messageDescriptor235;
    static com.google.b.dl messageAccessorTable236;

    static com.google.b.cd messageDescriptor237;
    static com.google.b.dl messageAccessorTable238;

    static com.google.b.cd messageDescriptor239;
    static com.google.b.cd messageDescriptor240;
    static com.google.b.dl messageAccessorTable241;

    static com.google.b.cd messageDescriptor242;
    static com.google.b.dl messageAccessorTable243;

    static com.google.b.cd messageDescriptor244;
    static com.google.b.dl messageAccessorTable245;

    static com.google.b.cd messageDescriptor246;
    static com.google.b.dl messageAccessorTable247;

    static com.google.b.cd messageDescriptor248;
    static com.google.b.dl messageAccessorTable249;

    static com.google.b.cd messageDescriptor250;
    static com.google.b.dl messageAccessorTable251;

    static com.google.b.cd messageDescriptor252;
    static com.google.b.dl messageAccessorTable253;

    static com.google.b.cd messageDescriptor254;
    static com.google.b.dl messageAccessorTable255;

    static com.google.b.cd messageDescriptor256;
    static com.google.b.dl messageAccessorTable257;

    static com.google.b.cd messageDescriptor258;
    static com.google.b.dl messageAccessorTable259;

    static com.google.b.cd messageDescriptor260;
    static com.google.b.dl messageAccessorTable261;

    static com.google.b.cd messageDescriptor262;
    static com.google.b.dl messageAccessorTable263;

    static com.google.b.cd messageDescriptor264;
    static com.google.b.dl messageAccessorTable265;

    static com.google.b.cd messageDescriptor266;
    static com.google.b.dl messageAccessorTable267;

    static com.google.b.cd messageDescriptor268;
    static com.google.b.dl messageAccessorTable269;

    static com.google.b.cd messageDescriptor270;
    static com.google.b.dl messageAccessorTable271;

    static com.google.b.cd messageDescriptor272;
    static com.google.b.dl messageAccessorTable273;

    static com.google.b.cd messageDescriptor274;
    static com.google.b.dl messageAccessorTable275;

    static com.google.b.cd messageDescriptor276;
    static com.google.b.dl messageAccessorTable277;

    static com.google.b.cd messageDescriptor278;
    static com.google.b.dl messageAccessorTable279;

    static com.google.b.cd messageDescriptor280;
    static com.google.b.dl messageAccessorTable281;

    static com.google.b.cd messageDescriptor282;
    static com.google.b.dl messageAccessorTable283;

    static com.google.b.cd messageDescriptor284;
    static com.google.b.dl messageAccessorTable285;

    static com.google.b.cd messageDescriptor286;
    static com.google.b.dl messageAccessorTable287;

    static com.google.b.cd messageDescriptor288;
    static com.google.b.dl messageAccessorTable289;

    static com.google.b.cd messageDescriptor290;
    static com.google.b.dl messageAccessorTable291;

    static com.google.b.dl messageAccessorTable292;

    static com.google.b.cd messageDescriptor293;
    static com.google.b.dl messageAccessorTable294;

    static com.google.b.cd messageDescriptor295;
    static com.google.b.dl messageAccessorTable296;

    static com.google.b.cn fileDescriptor;

    static com.google.b.cd messageDescriptor298;
    static com.google.b.dl messageAccessorTable299;

    static com.google.b.cd messageDescriptor300;
    static com.google.b.dl messageAccessorTable301;

    static com.google.b.cd messageDescriptor302;
    static com.google.b.dl messageAccessorTable303;

    static com.google.b.cd messageDescriptor304;
    static com.google.b.dl messageAccessorTable305;

    static com.google.b.cd messageDescriptor306;
    static com.google.b.dl messageAccessorTable307;

    static com.google.b.cd messageDescriptor308;
    static com.google.b.dl messageAccessorTable309;

    static com.google.b.cd messageDescriptor310;
    static com.google.b.dl messageAccessorTable311;

    static com.google.b.cd messageDescriptor312;
    static com.google.b.dl messageAccessorTable313;

    static com.google.b.cd messageDescriptor314;
    static com.google.b.dl messageAccessorTable315;

    static com.google.b.cd messageDescriptor316;
    static com.google.b.dl messageAccessorTable317;

    static com.google.b.cd messageDescriptor318;
    static com.google.b.dl messageAccessorTable319;

    static com.google.b.cd messageDescriptor320;
    static com.google.b.dl messageAccessorTable321;

    static com.google.b.cd messageDescriptor322;
    static com.google.b.dl messageAccessorTable323;

    static com.google.b.cd messageDescriptor324;
    static com.google.b.dl messageAccessorTable325;

    static com.google.b.cd messageDescriptor326;
    static com.google.b.dl messageAccessorTable327;

    static com.google.b.cd messageDescriptor328;
    static com.google.b.dl messageAccessorTable329;

    static com.google.b.cd messageDescriptor330;
    static com.google.b.dl messageAccessorTable331;

    static com.google.b.cd messageDescriptor332;
    static com.google.b.dl messageAccessorTable333;

    static com.google.b.cd messageDescriptor334;
    static com.google.b.dl messageAccessorTable335;

    static com.google.b.cd messageDescriptor336;
    static com.google.b.dl messageAccessorTable337;

    static com.google.b.cd messageDescriptor338;
    static com.google.b.dl messageAccessorTable339;

    static com.google.b.cd messageDescriptor340;
    static com.google.b.dl messageAccessorTable341;

    static com.google.b.cd messageDescriptor342;
    static com.google.b.dl messageAccessorTable343;

    // Builds the file descriptor from its serialized parts; the assigner fills in the fields above.
    static {
        java.lang.String[] descriptorStrings = {"" // 0
                , "" // 1
                , "" // 2
                , "" // 3
                , "" // 4
                , "" // 5
                , "" // 6
                , "" // 7
                , "" // 8
                , "" // 9

                , "" // 10
                , "" // 11
                , "" // 12
                , "" // 13
                , "" // 14
                , "" // 15
                , "" // 16
                , "" // 17
                , "" // 18
                , "" // 19

                , "" // 20
                , "" // 21
                , "" // 22
                , "" // 23
                , "" // 24
                , "" // 25
                , "" // 26
                , "" // 27
                , "" // 28
                , "" // 29

                , "" // 30
                , "" // 31
                , "" // 32
                , "" // 33
                , "" // 34
                , "" // 35
                , "" // 36
                , "" // 37
                , "" // 38
                , "" // 39

                , "" // 40
                , "" // 41
                , "" // 42
                , "" // 43
                , "" // 44
                , "" // 45
                , "" // 46
                , "" // 47
                , ""};

        com.google.b.cn.a(descriptorStrings, new com.google.b.cn[]{},
                new DescriptorAssigner());
    }

}
