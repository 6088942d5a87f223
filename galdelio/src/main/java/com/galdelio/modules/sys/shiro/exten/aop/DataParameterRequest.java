/*
 * Contract for objects that expose request parameters as a map from name to value.
 */
package com.galdelio.modules.sys.shiro.exten.aop;

import java.util.Map;

public interface DataParameterRequest {

    /**
     * 获取参数
     */
    Map<String, String> getParameters();

}
