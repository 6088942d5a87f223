/*
 * Row shape returned by SysAreaDao.getAreaTree; id and pid are strings, not the Long ids of the
 * entities.
 */
package com.galdelio.modules.sys.dto;

import lombok.Data;

/**
 * 树节点：区域树与项目种类树共用
 */
@Data
public class AreaTreeDTO {
    private String id;
    private String name;
    private String pid;
}
