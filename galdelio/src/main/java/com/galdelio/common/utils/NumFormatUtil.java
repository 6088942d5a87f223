/*
 * Rounds a Double to one decimal place away from zero, so 2.31 becomes 2.4 and -2.31 becomes -2.4.
 */
package com.galdelio.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumFormatUtil {
    public static Double formatDouble(Double d){
        //转换为BigDecimal类型
        BigDecimal bg = BigDecimal.valueOf(d.doubleValue()).setScale(1,RoundingMode.UP);
        // setScale保留小数，RoundingMode为舍入模式：
        return bg.doubleValue();
    }
}
