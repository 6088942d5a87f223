/*
 * Dictionary service: IService CRUD, queryPage turning a request parameter map into a PageUtils
 * page, and the cached full list.
 */
package com.galdelio.modules.sys.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.common.utils.PageUtils;

import java.util.List;
import java.util.Map;

public interface SysDictService extends IService<SysDictEntity> {

    PageUtils queryPage(Map<String, Object> params);

    /**
     * 返回缓存的全部字典
     */
    List<SysDictEntity> getCacheDict();
}
