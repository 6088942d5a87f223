/*
 * Tests the agent Excel export, template and import and the stake-sheet import end to end through
 * MockMvc as the admin account, checking both the downloaded workbooks and the rows left in the
 * database. Each test runs in the base class's rolled-back transaction, so its deletes and inserts
 * do not persist.
 */
package com.galdelio;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

class ExcelTest extends ApiTestBase {
    private MockHttpSession admin;

    @BeforeEach
    void clean() throws Exception {
        // The export reads every agent row, so the row counts below hold only on an empty t_agent
        // table.
        jdbc.update("DELETE FROM t_agent");
        admin = admin();
    }

    private Sheet download(String url) throws Exception {
        // The check below needs at least 22 bytes, the size of the zip end record without an
        // archive comment, read as a little-endian int; a shorter body fails with an index
        // exception before any assertion.
        byte[] file = mvc.perform(get(url).session(admin)).andReturn().getResponse().getContentAsByteArray();
        // the file ends with the zip directory's end record: nothing is written after the workbook
        assertEquals(0x06054b50, ByteBuffer.wrap(file, file.length - 22, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        return new XSSFWorkbook(new ByteArrayInputStream(file)).getSheetAt(0);
    }

    @Test
    void exportThenImportGivesTheSameAgents() throws Exception {
        jdbc.update("INSERT INTO t_agent (name, rate) VALUES ('export-a', 0.1), ('export-b', 0.2)");
        Sheet sheet = download("/agent/agent/exportExcel");
        // getLastRowNum is zero-based, so 2 means the header row plus the two agents.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("代理人姓名", sheet.getRow(0).getCell(0).getStringCellValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sheet.getWorkbook().write(out);

        // Emptying the table makes every row found afterwards come from the import.
        jdbc.update("DELETE FROM t_agent");
        // The upload part must be named file and carries no content type; the import answers with
        // a redirect rather than JSON.
        mvc.perform(multipart("/agent/agent/importExcel").file(new MockMultipartFile("file", "a.xlsx", null, out.toByteArray())).session(admin))
                .andExpect(status().is3xxRedirection());
        // Only rows not logically deleted count; sorting by name fixes the expected order, and the
        // rates show the decimals survived export and import.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT name, rate FROM t_agent WHERE del_flag = 0 ORDER BY name");
        assertEquals("[{name=export-a, rate=0.1}, {name=export-b, rate=0.2}]", rows.toString());
    }

    @Test
    void templateHasHeadersOnly() throws Exception {
        // The inserted agent must not appear: lastRowNum 0 means the template holds the header row
        // only.
        jdbc.update("INSERT INTO t_agent (name, rate) VALUES ('not-in-template', 0.1)");
        Sheet sheet = download("/agent/agent/template");
        assertEquals(0, sheet.getLastRowNum());
        assertEquals("提成率，用小数表示，前台可用百分比", sheet.getRow(0).getCell(1).getStringCellValue());
    }

    @Test
    void stakeSheetImportSavesOneStakePerRow() throws Exception {
        for (String name : new String[]{"rat", "ox"}) {
            // Categories are created through the JSON API so that the import can resolve animal
            // names to their ids.
            mvc.perform(json(post("/stakeCategory/stakecategory/saveCategory"), "{\"name\":\"" + name + "\"}").session(admin));
        }
        // The table is not cleared, so the newest row with each name is taken as the one just
        // created.
        long rat = jdbc.queryForObject("SELECT id FROM t_stake_category WHERE name = 'rat' ORDER BY id DESC LIMIT 1", Long.class);
        long ox = jdbc.queryForObject("SELECT id FROM t_stake_category WHERE name = 'ox' ORDER BY id DESC LIMIT 1", Long.class);
        // The open record supplies the session number and the date that the imported stakes should
        // copy.
        long open = insert("INSERT INTO t_open_treasure_record (ot_time, ot_session, ot_status) VALUES ('2026-03-04', 2, 0)");
        Workbook book = new XSSFWorkbook();
        // A leading sheet that the import must skip; only the rows of the stakes sheet should be
        // saved.
        book.createSheet("notes").createRow(0).createCell(0).setCellValue("first sheet is skipped");
        Sheet stakes = book.createSheet("stakes");
        Object[][] rows = {{"押宝金额", "押宝动物"}, {30.0, "ox"}, {40.0, "rat"}};
        for (int i = 0; i < rows.length; i++) {
            Row row = stakes.createRow(i);
            for (int j = 0; j < 2; j++) {
                if (rows[i][j] instanceof Double) row.createCell(j).setCellValue((Double) rows[i][j]);
                else row.createCell(j).setCellValue((String) rows[i][j]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // openId, stakeBy and stakeByShow go as form fields beside the file; the response's data
        // lists one saved stake per data row.
        mvc.perform(multipart("/record/stakerecord/importExcelRecord").file(new MockMultipartFile("file", "s.xlsx", null, out.toByteArray()))
                        .param("openId", String.valueOf(open)).param("stakeBy", "7").param("stakeByShow", "agent7").session(admin))
                .andExpect(jsonPath("$.data", hasSize(2)));
        // Each stake's target is the id of the named category, its session and date come from the
        // open record, and ordering by id shows rows are saved in sheet order.
        assertEquals("[{stake_target=" + ox + ", stake_money=30.0, stake_session=2, d=2026-03-04, stake_by_show=agent7}, "
                        + "{stake_target=" + rat + ", stake_money=40.0, stake_session=2, d=2026-03-04, stake_by_show=agent7}]",
                jdbc.queryForList("SELECT stake_target, stake_money, stake_session, CAST(DATE(stake_time) AS CHAR) d, stake_by_show "
                        + "FROM t_stake_record WHERE open_id = ? ORDER BY id", open).toString());

        // An empty upload, sent even without the other fields, gets the empty-file message in the
        // JSON body.
        mvc.perform(multipart("/record/stakerecord/importExcelRecord").file(new MockMultipartFile("file", "e.xlsx", null, new byte[0])).session(admin))
                .andExpect(jsonPath("$.msg").value("文件不能为空!"));
    }
}
