/*
 * Calls the scheduled-job bean directly rather than waiting for a schedule. init must leave
 * exactly one open record per scene dictionary entry for today, even when run twice. backup must
 * write a single gzipped SQL dump into the directory set by reflection.
 */
package com.galdelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.io.IoUtil;
import com.galdelio.modules.job.OpenTreasureRecordTask;
import com.galdelio.modules.sys.service.SysDictService;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

class ScheduledJobsTest extends ApiTestBase {
    @Autowired
    private OpenTreasureRecordTask task;
    @Autowired
    private SysDictService sysDictService;

    @Test
    void initCreatesTodaysRecordsOnce() {
        // Clearing today's rows makes the count start at zero, so the later equality shows that
        // init added the rows rather than finding them.
        jdbc.update("DELETE FROM t_open_treasure_record WHERE ot_time = CURDATE()");
        // The expected count is the number of dictionary entries of type scene; for example, three
        // scenes mean three rows and three distinct ot_session values.
        long scenes = sysDictService.getCacheDict().stream().filter(d -> "scene".equals(d.getType())).count();
        task.init();
        // The second call must add nothing, because a doubled count would fail the first
        // assertion.
        task.init();
        assertEquals(scenes, jdbc.queryForObject("SELECT COUNT(*) FROM t_open_treasure_record WHERE ot_time = CURDATE()", Long.class));
        assertEquals(scenes, jdbc.queryForObject("SELECT COUNT(DISTINCT ot_session) FROM t_open_treasure_record WHERE ot_time = CURDATE()", Long.class));
    }

    @Test
    void backupWritesAGzippedDump(@TempDir Path dir) throws Exception {
        // The test does not create the files subdirectory. backupDir is overwritten so the dump
        // lands under the JUnit temporary directory.
        File target = dir.resolve("files").toFile();
        ReflectionTestUtils.setField(task, "backupDir", target.getPath());
        task.backup();
        // Only names of the form db_lottery_, eight digits, an underscore, six digits and .sql.gz
        // are counted, and exactly one must exist.
        File[] dumps = target.listFiles((d, name) -> name.matches("db_lottery_\\d{8}_\\d{6}\\.sql\\.gz"));
        assertEquals(1, dumps.length);
        String sql = IoUtil.read(new GZIPInputStream(new FileInputStream(dumps[0])), StandardCharsets.UTF_8);
        assertTrue(sql.contains("CREATE TABLE `t_agent`"));
        assertTrue(Files.size(dumps[0].toPath()) > 0);
    }
}
