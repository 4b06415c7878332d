package com.yn.shianzhuli.utils;

/**
 * Static lookup helpers. Each method maps a temperature band and a humidity band to a fixed table
 * value. Inputs outside the table get a fixed fallback instead of an exception.
 */
public class RuleUtils {
    /**
     * 按温度和湿度查表得含水率，查不到时返回 0
     * @param GCWD 干窗温度
     * @param SCSD 水窗湿度
     */
    public static float getXmHsl(float GCWD,float SCSD) {
        // Stays 0 when GCWD is below 1.7 or NaN. No branch matches, so execution reaches the final
        // return unchanged.
        float HSL = 0;
        // Temperature thresholds are tested from highest to lowest, so each branch covers [its
        // threshold, previous threshold). For example, GCWD 20 lands in the 18.3 band. GCWD is
        // widened to double for these comparisons, so a float written from a threshold literal may
        // sit just below it and fall into the next lower band.
        if (GCWD>= 26.7) {
            // Humidity bands are open below and closed above: 70 falls in (65, 70], 70.1 in (70,
            // 75]. The last band, above 90, has no upper limit.
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 12.3;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 12.9;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 13.6;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 14.4;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 15.3;
            }else if (SCSD > 90) {
                HSL = (float) 16.6;
            }else {
                // SCSD at or below 65, or NaN, has no entry in any row. The method returns 0 right
                // away, the same value as a temperature miss.
                return 0;
            }
        }else if (GCWD>= 23.9) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 12.4;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 13;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 13.7;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 14.5;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 15.5;
            }else if (SCSD > 90) {
                HSL = (float) 16.8;
            }else {
                return  0;
            }
        }else if ( GCWD>= 21.1 ) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 12.6;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 13.2;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 13.8;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 14.6;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 15.6;
            }else if (SCSD > 90) {
                HSL = (float) 16.9;
            }else{
                return 0;
            }
        }else if ( GCWD>= 18.3 ) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 12.7;
            }else if ( SCSD > 70 && SCSD <= 75) {
                // Example: GCWD 20 and SCSD 72 pick the 18.3 row and the (70, 75] column, giving
                // 13.3.
                HSL = (float) 13.3;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.0;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 14.8;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 15.8;
            }else if (SCSD > 90) {
                HSL = (float) 17;
            }else {
                return 0;
            }
        }else if (GCWD>= 15.6) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 12.9;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 13.5;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.2;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 15.9;
            }else if (SCSD > 90) {
                HSL = (float) 17.2;
            }else {
                return 0;
            }
        }else if (GCWD>= 12.8) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 13.1;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 13.7;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.3;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15.1;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 16.1;
            }else if (SCSD > 90) {
                HSL = (float) 17.4;
            }else {
                return 0;
            }
        }else if (GCWD>= 10) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 13.3;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 13.9;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.5;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15.3;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 16.3;
            }else if (SCSD > 90) {
                HSL = (float) 17.5;
            }else {
                return 0;
            }
        }else if (GCWD>= 7.2) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 13.5;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 14.1;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.7;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15.5;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 16.4;
            }else if (SCSD > 90) {
                HSL = (float) 17.7;
            }else {
                return 0;
            }
        }else if (GCWD>= 4.4) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 13.7;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 14.3;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 14.9;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15.7;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 16.6;
            }else if (SCSD > 90) {
                HSL = (float) 17.9;
            }else{
                return 0;
            }
        }else if (GCWD>= 1.7) {
            if (SCSD > 65 && SCSD <= 70) {
                HSL = (float) 13.9;
            }else if (SCSD > 70 && SCSD <= 75) {
                HSL = (float) 14.5;
            }else if (SCSD > 75 && SCSD <= 80) {
                HSL = (float) 15.1;
            }else if (SCSD > 80 && SCSD <= 85) {
                HSL = (float) 15.9;
            }else if (SCSD > 85 && SCSD <= 90) {
                HSL = (float) 16.9;
            }else if (SCSD > 90) {
                HSL = (float) 18.1;
            } else{
                return 0;
            }
        }
        return HSL;
    }

    /**
     * 按温度和湿度查表得系数，返回 240 - 60 / 系数 * XPJG；查不到系数时返回 240
     */
    public static float getXmMjxsl(float WD,float RH,int XPJG){
        // 0 means "no table entry". Real coefficients are always positive.
        float XSL =0;
        // RH thresholds are lower bounds checked from high to low, so RH 27 takes the 25 entry.
        // Rows for lower temperatures have fewer humidity bands, and RH below their last bound
        // leaves 0.
        if(WD >= 16){
            if(RH>=30){
                XSL = 8;
            }else if(RH>=25){
                XSL = 12;
            }else if(RH>=20){
                XSL = 20;
            }else if(RH>=15){
                XSL = 40;
            }else if(RH>=10){
                XSL = 90;
            }else{
                XSL = 0;
            }
        }else if(WD >= 15.5 && WD <16){
            if(RH>=30){
                XSL = 20;
            }else if(RH>=25){
                XSL = 40;
            }else if(RH>=20){
                XSL = 70;
            }else if(RH>=15){
                XSL = 130;
            }else if(RH>=10){
                XSL = 140;
            }else{
                XSL = 0;
            }
        }else if(WD >= 15 && WD <15.5){
            if(RH>=30){
                XSL = 30;
            }else if(RH>=25){
                XSL = 45;
            }else if(RH>=20){
                XSL = 90;
            }else if(RH>=15){
                XSL = 140;
            }else if(RH>=10){
                XSL = 160;
            }else{
                XSL = 0;
            }

        }else if(WD >= 14.5 && WD <15){
            if(RH>=30){
                XSL = 45;
            }else if(RH>=25){
                XSL = 70;
            }else if(RH>=20){
                XSL = 150;
            }else{
                XSL = 0;

            }
        }else if(WD >= 14 && WD <14.5){
            if(RH>=30){
                XSL = 55;
            }else if(RH>=25){
                XSL = 120;
            }else{
                XSL = 0;

            }
        }else if(WD >= 13.5 && WD <14){
            if(RH>=30){
                XSL = 150;
            }else{
                XSL = 0;
            }
        }else{
            XSL = 0;
        }
        // Float division by zero does not throw; 60 / 0 is Infinity, and Infinity * 0 is NaN. The
        // check keeps both out of the result and returns the base instead.
        if(XSL!=0){
            // Example: XSL 8 and XPJG 4 give 60 / 8 * 4 = 30, so the result is 210. XPJG is
            // widened to float. The result is not clamped: XSL 8 with XPJG 40 gives -60.
            return (float)240-(float)60/XSL*XPJG;
        }else{
            return (float)240;
        }

    }


    /**
     * 按温度和湿度查表得系数，返回 25 + 53 / 系数 * XPJG；查不到系数时返回 25
     */
    public static float getYmZfsz(float WD,float RH,int XPJG){
        // As in the method above, 0 means no coefficient. The variable is reused for the returned
        // value.
        float YMZFSZ =0;
        if(WD >= 16){
            if(RH>=30){
                YMZFSZ = 25;
            }else if(RH>=25){
                YMZFSZ = 30;
            }else if(RH>=20){
                YMZFSZ = 40;
            }else if(RH>=15){
                YMZFSZ = 50;
            }else if(RH>=10){
                YMZFSZ = 70;
            }else{
                YMZFSZ = 0;
            }
        }else if(WD >= 15.5 && WD <16){
            // This row stops at RH 15 and the 14.5 row stops at RH 20, so lower RH there falls
            // back to the base 25.
            if(RH>=30){
                YMZFSZ = 35;
            }else if(RH>=25){
                YMZFSZ = 45;
            }else if(RH>=20){
                YMZFSZ = 55;
            }else if(RH>=15){
                YMZFSZ = 80;
            }else{
                YMZFSZ = 0;
            }
        }else if(WD >= 15 && WD <15.5){
            if(RH>=30){
                YMZFSZ = 40;
            }else if(RH>=25){
                YMZFSZ = 50;
            }else if(RH>=20){
                YMZFSZ = 60;
            }else if(RH>=15){
                YMZFSZ = 90;
            }else{
                YMZFSZ = 0;
            }

        }else if(WD >= 14.5 && WD <15){
            if(RH>=30){
                YMZFSZ = 50;
            }else if(RH>=25){
                YMZFSZ = 60;
            }else if(RH>=20){
                YMZFSZ = 200;
            }else{
                YMZFSZ = 0;
            }
        }else if(WD >= 14 && WD <14.5){
            if(RH>=30){
                YMZFSZ = 90;
            }else if(RH>=25){
                YMZFSZ = 120;
            }else{
                YMZFSZ = 0;

            }
        }else if(WD >= 13.5 && WD <14){
            if(RH>=30){
                YMZFSZ = 130;
            }else{
                YMZFSZ = 0;
            }
        }else{
            YMZFSZ = 0;
        }
        // Same zero check as the method above. It avoids Infinity or NaN from dividing 53 by 0.
        if(YMZFSZ!=0){
            // Example: coefficient 25 and XPJG 5 give 53 / 25 * 5 = 10.6, so the result is 35.6. A
            // negative XPJG pushes the result below 25.
            YMZFSZ =(float)25+(float)53/YMZFSZ*XPJG;
        }else{
            YMZFSZ =(float)25;
        }
        return YMZFSZ;
    }

    /**
     * 按温度和湿度查表得含水率，查不到时返回 0
     */
    public static float getYmHsl(float gcwd, float scsd) {
        // Same band layout as getXmHsl with a different value table. The result stays 0 when gcwd
        // is below 1.7 or NaN.
        float HSL = 0;
        // Thresholds run from highest to lowest, and the comparison widens gcwd to double, as in
        // getXmHsl.
        if (gcwd>= 26.7) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 13.1;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 13.9;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 14.8;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 15.9;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 17.2;
            }else if (scsd > 90) {
                HSL = (float) 18.9;
            }else {
                // scsd at or below 65, or NaN, has no entry. The method returns 0 right away.
                return 0;
            }
        }else if (gcwd>=23.9) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 13.3;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 14.1;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 15.0;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 16.1;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 17.4;
            }else if (scsd > 90) {
                HSL = (float) 19.1;
            }else{
                return 0;
            }
        }else if ( gcwd>= 21.1 ) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 13.5;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 14.3;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 15.3;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 16.3;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 17.6;
            }else if (scsd > 90) {
                HSL = (float) 19.3;
            }else{
                return 0;
            }
        }else if ( gcwd>= 18.3 ) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 13.8;
            }else if ( scsd > 70 && scsd <= 75) {
                HSL = (float) 14.6;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 15.5;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 16.5;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 17.8;
            }else if (scsd > 90) {
                HSL = (float) 19.5;
            }else {
                return 0;
            }
        }else if (gcwd>= 15.6) {
            if (scsd > 65 && scsd <= 70) {
                // The int literal here, the 15.7f literal below and the (float) casts elsewhere
                // all store a float. The mixed forms do not change the stored value's type.
                HSL = 14;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 14.8;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = 15.7f;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 16.8;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 18.1;
            }else if (scsd > 90) {
                HSL = (float) 19.7;
            }else {
                return 0;
            }
        }else if (gcwd >= 12.8) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 14.3;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 15.1;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 16;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 17;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 18.3;
            }else if (scsd > 90) {
                HSL = (float) 20;
            }else {
                return 0;
            }
        }else if (gcwd >= 10) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 14.6;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 15.4;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 16.3;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 17.3;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 18.6;
            }else if (scsd > 90) {
                HSL = (float) 20.2;
            }else {
                return 0;
            }
        }else if (gcwd >= 7.2) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 14.9;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 15.7;
            }else if (scsd >75 && scsd<=80) {
                HSL = (float) 16.6;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 17.6;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 18.8;
            }else if (scsd > 90) {
                HSL = (float) 20.5;
            }else {
                return 0;
            }
        }else if (gcwd >= 4.4) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 15.2;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 16;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 16.9;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 17.9;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 19.1;
            }else if (scsd > 90) {
                HSL = (float) 20.8;
            }else {
                return 0;
            }
        }else if (gcwd >= 1.7) {
            if (scsd > 65 && scsd <= 70) {
                HSL = (float) 15.6;
            }else if (scsd > 70 && scsd <= 75) {
                HSL = (float) 16.3;
            }else if (scsd > 75 && scsd <= 80) {
                HSL = (float) 17.2;
            }else if (scsd > 80 && scsd <= 85) {
                HSL = (float) 18.2;
            }else if (scsd > 85 && scsd <= 90) {
                HSL = (float) 19.5;
            }else if (scsd > 90) {
                HSL = (float) 21.1;
            }else {
                return 0;
            }
        }
        // Returns 0 only for inputs outside the table. Every real entry is at least 13.1.
        return HSL;
    }


}
