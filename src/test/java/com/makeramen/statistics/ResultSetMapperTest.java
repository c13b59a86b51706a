/*
 * Checks ResultSetMapper against a ResultSet built from dynamic proxies over two columns, id and
 * user_name, in table user. Rows map to beans through camel-case setters, to hutool Entity objects
 * that carry the table name, and, for one row, to a single joined String.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import cn.hutool.db.Entity;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ResultSetMapperTest {

    /**
     * Its setters match the camel-case forms of the column labels.
     */
    public static class User {
        public long id;
        public String userName;

        public void setId(long id) {
            this.id = id;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    private static final String[] LABELS = {"id", "user_name"};
    private static final int[] TYPES = {Types.INTEGER, Types.VARCHAR};

    /** A result set of the given rows over the columns id and user_name. */
    private static ResultSet resultSet(final Object[][] rows) {
        // Only the listed metadata methods answer; any other call throws, so the test fails if the
        // mapper starts using one.
        final ResultSetMetaData meta = (ResultSetMetaData) Proxy.newProxyInstance(ResultSetMapperTest.class.getClassLoader(),
                new Class<?>[]{ResultSetMetaData.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getColumnCount":
                            return LABELS.length;
                        case "getColumnLabel":
                            // JDBC column indexes start at 1, so index 1 maps to LABELS[0].
                            return LABELS[(Integer) a[0] - 1];
                        case "getColumnType":
                            return TYPES[(Integer) a[0] - 1];
                        case "getTableName":
                            return "user";
                        default:
                            throw new UnsupportedOperationException(m.getName());
                    }
                });
        // A one-element array, so the lambda can move the cursor; it starts before the first row.
        final int[] row = {-1};
        return (ResultSet) Proxy.newProxyInstance(ResultSetMapperTest.class.getClassLoader(),
                new Class<?>[]{ResultSet.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getMetaData":
                            return meta;
                        case "next":
                            // Each call advances the cursor: with two rows it returns true, true,
                            // then false.
                            return ++row[0] < rows.length;
                        case "getObject":
                            return rows[row[0]][(Integer) a[0] - 1];
                        default:
                            throw new UnsupportedOperationException(m.getName());
                    }
                });
    }

    @Test
    public void rowsBecomeBeansThroughCamelCaseColumns() throws Exception {
        List<User> users = ResultSetMapper.fillBeans(resultSet(new Object[][]{{1, "a"}, {2, "b"}}), new ArrayList<>(), User.class);
        assertEquals(2, users.size());
        // The Integer 1 in the row becomes the long 1L through setId.
        assertEquals(1L, users.get(0).id);
        assertEquals("a", users.get(0).userName);
        assertEquals("b", users.get(1).userName);
    }

    @Test
    public void rowsBecomeEntitiesWithTableAndStrings() throws Exception {
        List<Entity> entities = ResultSetMapper.fillEntities(resultSet(new Object[][]{{1, "a"}}), new ArrayList<>(), true);
        assertEquals("user", entities.get(0).getTableName());
        assertEquals("a", entities.get(0).getStr("user_name"));
        ResultSet rs = resultSet(new Object[][]{{7, "z"}});
        // mapRow reads the current row, so the cursor is moved onto it first; at -1 the row lookup
        // would fail.
        rs.next();
        // The two columns, 7 and z, are joined as 7, z.
        assertEquals("7, z", ResultSetMapper.mapRow(2, rs.getMetaData(), rs, String.class));
    }
}
