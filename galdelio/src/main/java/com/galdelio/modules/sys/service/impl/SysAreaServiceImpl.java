/*
 * Serves area tree queries by passing the parent id straight to the area mapper's custom
 * getAreaTree query. Standard single-table operations come from the MyBatis-Plus ServiceImpl base
 * class.
 */
package com.galdelio.modules.sys.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.sys.dao.SysAreaDao;
import com.galdelio.modules.sys.dto.AreaTreeDTO;
import com.galdelio.modules.sys.entity.SysAreaEntity;
import com.galdelio.modules.sys.service.SysAreaService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("sysAreaService")
public class SysAreaServiceImpl extends ServiceImpl<SysAreaDao, SysAreaEntity> implements SysAreaService {

    private final String REGION_KEY = SysAreaEntity.class.getName();
    private final String CACHE_KEY = "AreaKey";

    @Override
    public List<AreaTreeDTO> getAreaTree(String pId) {
        // The rows are returned exactly as the mapper gives them, with no filtering or caching
        // here, and pId is passed on unchecked.
        return baseMapper.getAreaTree(pId);
    }
}
