/*
 * Department service made entirely of inherited ServiceImpl methods, which run through SysDeptDao
 * as the base mapper; registered under the bean name sysDeptService.
 */
package com.galdelio.modules.sys.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.sys.dao.SysDeptDao;
import com.galdelio.modules.sys.entity.SysDeptEntity;
import com.galdelio.modules.sys.service.SysDeptService;
import org.springframework.stereotype.Service;

@Service("sysDeptService")
public class SysDeptServiceImpl extends ServiceImpl<SysDeptDao, SysDeptEntity> implements SysDeptService {
}
