package com.ellavik.neiquan.spirit.util;

import com.ellavik.neiquan.spirit.info.ExcelInfo;

import org.apache.poi.EmptyFileException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a customer list from an Excel workbook (.xls or .xlsx). The first sheet's first row is
 * the header; each later row is one customer with the columns, left to right: type, name, age,
 * phone, sex, remark, followProgress, followLevel, dtCreat.
 */
public class ExcelUtils {

    public static boolean checkIfExcelFile(File file) {
        if (file == null) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".xls") || name.endsWith(".xlsx");
    }

    /**
     * The customers, each cell as the text Excel shows. A workbook that can't be read gives an
     * empty list.
     */
    public static List<ExcelInfo.Info> readExcel(File file) throws FileNotFoundException {
        List<ExcelInfo.Info> list = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (InputStream in = new FileInputStream(file); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                String[] cells = new String[9];
                for (int c = 0; c < cells.length; c++) {
                    cells[c] = formatter.formatCellValue(row.getCell(c)).trim();
                }
                ExcelInfo.Info info = new ExcelInfo.Info();
                info.type = cells[0];
                info.name = cells[1];
                info.age = cells[2];
                info.phone = cells[3];
                info.sex = cells[4];
                info.remark = cells[5];
                info.followProgress = cells[6];
                info.followLevel = cells[7];
                info.dtCreat = cells[8];
                list.add(info);
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException | EmptyFileException e) {
            LogUtil.i("readExcel: " + e.getMessage());
        }
        return list;
    }
}
