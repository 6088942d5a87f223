/*
 * Dictionary service that adds a paged name search and a cached list of all dictionary rows on top
 * of the MyBatis-Plus ServiceImpl base. The cached list is loaded lazily by getCacheDict. It is
 * dropped whenever save or updateById writes through this service, so the next read reloads it
 * from the database.
 */
package com.galdelio.modules.sys.service.impl;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.modules.sys.dao.SysDictDao;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.modules.sys.service.SysDictService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("sysDictService")
public class SysDictServiceImpl extends ServiceImpl<SysDictDao, SysDictEntity> implements SysDictService {

    /**
     * The capacity is 1 because only one key, the class name, is ever stored.
     */
    private Cache<String, List<SysDictEntity>> fifoCache = CacheUtil.newFIFOCache(1);//缓存唯一对象使用FIFO算法

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        String name = (String) params.get("name");
        // The LIKE condition is added only when name is non-blank. For example, "sex" gives name
        // LIKE '%sex%', while a null or empty name pages over all rows.
        IPage<SysDictEntity> page = this.page(
                new Query<SysDictEntity>(params).getPage(),
                new QueryWrapper<SysDictEntity>().like(StringUtils.isNotBlank(name), "name", name)
        );

        return new PageUtils(page);
    }

    @Override
    public List<SysDictEntity> getCacheDict() {

        List<SysDictEntity> list = fifoCache.get(this.getClass().getName());

        // An empty list counts as a miss, so if the table has no rows, every call queries the
        // database again.
        if (list == null || list.size() == 0) {

            // The wrapper has no conditions, so selectList loads every dictionary row.
            QueryWrapper<SysDictEntity> queryWrapper = new QueryWrapper();
            list = baseMapper.selectList(queryWrapper);

            fifoCache.put(this.getClass().getName(), list);
        }

        return list;
    }

    @Override
    public boolean save(SysDictEntity entity) {

        // The cache is cleared before the insert, so the next getCacheDict call reloads and
        // includes the new row.
        fifoCache.clear();

        return retBool(baseMapper.insert(entity));
    }

    @Override
    public boolean updateById(SysDictEntity entity) {

        fifoCache.clear();

        return retBool(baseMapper.updateById(entity));
    }

}
