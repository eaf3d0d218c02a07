/*
 * Turns the rows of an Excel workbook into a list of StockistBean objects. The workbook path and
 * sheet count come from PropBean, and every row after the first on each of those sheets becomes
 * one bean. The password is derived from the IC column through MyUtil.encry. Any failure is
 * printed and rethrown, so callers get either the whole list or an exception.
 */
package com.evvito.stockist.utils;

import com.evvito.stockist.model.PropBean;
import com.evvito.stockist.model.StockistBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ExcelReader {

	/**
	 * Only this many trailing characters of the IC are used to build the password.
	 */
	private static final int FIELD_PASSWORD_LENGTH = 8;

	public List<StockistBean> getStockistBeanList() throws Exception {

		List<StockistBean> beanList = new ArrayList<StockistBean>();

		try {
			Workbook w = Workbook.getWorkbook(new File(PropBean.getFileName()));

			System.out.println("Total Sheet in "+PropBean.getFileName()+"["+PropBean.getFileTotalSheet()+"]");
			// Converted to the last zero-based sheet index, so a setting of 3 reads sheets 0, 1
			// and 2. A non-numeric setting throws NumberFormatException, which is rethrown below.
			int totalSheet = Integer.parseInt(PropBean.getFileTotalSheet())-1;
			for(int k=0 ; k<=totalSheet ; k++) {
				Sheet sheet = w.getSheet(k);
				System.out.println("Current Sheet["+sheet.getName()+"]");

				/*
				 *  Start Read from Row 1 Column 0
				 */
				for(int i=1; i<sheet.getRows() ; i++) {
					StockistBean bean = new StockistBean();

					for(int j=0 ; j<sheet.getColumns() ; j++) {
						// Column 1 is never read. Columns past 5 fall to the default branch and
						// are only reported.
						if(j!=1) {
							Cell cell = sheet.getCell(j,i);

							switch(j) {
							// Each stored value has U+FFFD replacement characters removed first.
							case 0: bean.setTypes(cell.getContents().replaceAll("\uFFFD", ""));break;
							case 2: bean.setStockistID(cell.getContents().replaceAll("\uFFFD", ""));break;
							case 3: bean.setIc(cell.getContents().replaceAll("\uFFFD", "")); 
							// The password is encry of the IC's last eight characters. For IC
							// A1234567890 (length 11) the substring starts at index 3, giving
							// 34567890. An IC shorter than eight characters is used whole.
							bean.setPassword(MyUtil.encry(bean.getIc().substring(Math.max(0, bean.getIc().length()-FIELD_PASSWORD_LENGTH), bean.getIc().length())));break;
							case 4: bean.setEmail(cell.getContents().replaceAll("\uFFFD", ""));break;
							case 5: bean.setCountryCode(cell.getContents().replaceAll("\uFFFD", ""));break;
							default:System.err.println("INVALID Column["+j+"]"
									+", value["+cell.getContents()+"]");
							break;
							}
						}
					}
					// Added even when every cell was blank, so empty rows produce empty beans.
					beanList.add(bean);
				}
			}
			w.close();

		} catch (BiffException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return beanList;
	}

}
