package com.makeramen.statistics;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.TypeUtil;
import cn.hutool.db.Entity;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * ResultSet结果集映射器<br>
 * 转换为对应的Bean
 */
public class ResultSetMapper {

    /**
     * 将当前行映射为Bean
     *
     * @param <T> Bean类型
     * @param columnCount 列数
     * @param meta {@link ResultSetMetaData}
     * @param rs 数据集{@link ResultSet}
     * @param beanClass Bean类
     * @return 记录对应Bean
     * @throws SQLException SQL执行异常
     */
    public static <T> T mapRow(int columnCount, ResultSetMetaData meta, ResultSet rs, Class<T> beanClass) throws SQLException {
        Assert.notNull(beanClass, "Bean Class must be not null !");
        if (beanClass.isArray()) {
            final Class<?> componentType = beanClass.getComponentType();
            final Object[] ts = ArrayUtil.newArray(componentType, columnCount);
            for (int i = 0, j = 1; i < columnCount; i++, j++) {
                ts[i] = getColumnValue(rs, j, meta.getColumnType(j), componentType);
            }
            return (T) ts;
        } else if (Iterable.class.isAssignableFrom(beanClass)) {
            return Convert.convert(beanClass, mapRow(columnCount, meta, rs, Object[].class));
        } else if (beanClass.isAssignableFrom(Entity.class)) {
            // Entity
            return (T) toEntity(columnCount, meta, rs);
        } else if (String.class == beanClass) {
            // String
            return (T) StrUtil.join(", ", mapRow(columnCount, meta, rs, Object[].class));
        }

        final T bean = ReflectUtil.newInstance(beanClass);
        final Map<String, PropDesc> descriptorMap = BeanUtil.getBeanDesc(beanClass).getPropMap(true);
        Method setter;
        String columnLabel;
        PropDesc descriptor;
        for (int i = 1; i <= columnCount; i++) {
            columnLabel = meta.getColumnLabel(i);
            descriptor = descriptorMap.get(columnLabel);
            if (null == descriptor) {
                // 再尝试驼峰形式的列名
                descriptor = descriptorMap.get(StrUtil.toCamelCase(columnLabel));
            }
            setter = (null == descriptor) ? null : descriptor.getSetter();
            if (null != setter) {
                ReflectUtil.invoke(bean, setter, getColumnValue(rs, i, meta.getColumnType(i), TypeUtil.getFirstParamType(setter)));
            }
        }
        return bean;
    }

    /**
     * 将当前行转换为Entity，转换通过传入的ResultSet完成，不会关闭和移动结果集游标
     *
     * @param columnCount 列数
     * @param meta 结果集的元数据
     * @param rs 结果集
     * @return Entity对象
     * @throws SQLException SQL执行异常
     */
    public static Entity toEntity(int columnCount, ResultSetMetaData meta, ResultSet rs) throws SQLException {
        return toEntityWithTable(columnCount, meta, rs, false);
    }

    /**
     * 将当前行转换为Entity，转换通过传入的ResultSet完成，不会关闭和移动结果集游标
     *
     * @param columnCount 列数
     * @param meta 结果集的元数据
     * @param rs 结果集
     * @param isTableName 创建Entity时使用的标志
     * @return Entity对象
     * @throws SQLException SQL执行异常
     */
    public static Entity toEntityWithTable(int columnCount, ResultSetMetaData meta, ResultSet rs, boolean isTableName) throws SQLException {
        final Entity entity = new Entity(null, isTableName);
        return fillEntity(entity, columnCount, meta, rs, true);
    }

    /**
     * 将ResultSet当前行数据转换为Entity
     *
     * @param entity 待填充Entity
     * @param columnCount 列数
     * @param meta {@link ResultSetMetaData}
     * @param rs 数据集{@link ResultSet}
     * @param isTableName 是否设置表名和字段名
     * @return the entity 实体
     * @throws SQLException the sql exception SQL执行异常
     * @param <T> Entity或其子类
     */
    public static <T extends Entity> T fillEntity(T entity, int columnCount, ResultSetMetaData meta, ResultSet rs, boolean isTableName)
            throws SQLException {
        int type;
        for (int i = 1; i <= columnCount; i++) {
            type = meta.getColumnType(i);
            entity.put(meta.getColumnLabel(i), getColumnValue(rs, i, type, null));
        }
        if (isTableName) {
            try {
                entity.setTableName(meta.getTableName(1));
            } catch (SQLException e) {
                // 忽略无法获取表名的情况
            }
            entity.setFieldNames(entity.keySet());
        }
        return entity;
    }

    /**
     * 将当前行所有数据列转换为List
     *
     * @param rs 结果集
     * @return List对象
     * @throws SQLException SQL执行异常
     */
    public static List<Object> toList(ResultSet rs) throws SQLException {
        final ResultSetMetaData meta = rs.getMetaData();
        final int columnCount = meta.getColumnCount();
        List<Object> row = new ArrayList<>(columnCount);
        for (int i = 1; i <= columnCount; i++) {
            row.add(getColumnValue(rs, i, meta.getColumnType(i), null));
        }
        return row;
    }

    /**
     * 将ResultSet的每一行数据填充到Entity列表中<br>
     * 此方法不会关闭结果集
     *
     * @param <T> 集合类型
     * @param rs {@link ResultSet}
     * @param collection 集合
     * @param isTableName 创建Entity时使用的标志
     * @return 增加了数据行的Entity集合
     * @throws SQLException SQL执行异常
     */
    public static <T extends Collection<Entity>> T fillEntities(ResultSet rs, T collection, boolean isTableName) throws SQLException {
        final ResultSetMetaData meta = rs.getMetaData();
        final int columnCount = meta.getColumnCount();
        while (rs.next()) {
            collection.add(toEntityWithTable(columnCount, meta, rs, isTableName));
        }
        return collection;
    }

    /**
     * 将ResultSet的每一行数据转换为Bean的列表
     *
     * @param <E> 集合元素类型
     * @param <T> 集合类型
     * @param rs {@link ResultSet}
     * @param collection 集合
     * @param elementType 集合的Bean类型
     * @return Bean列表
     * @throws SQLException SQL执行异常
     */
    public static <E, T extends Collection<E>> T fillBeans(ResultSet rs, T collection, Class<E> elementType) throws SQLException {
        final ResultSetMetaData meta = rs.getMetaData();
        final int columnCount = meta.getColumnCount();
        while (rs.next()) {
            collection.add(mapRow(columnCount, meta, rs, elementType));
        }
        return collection;
    }

    /**
     * 获取字段值<br>
     * TIMESTAMP和TIME类型使用对应的JDBC方法读取
     *
     * @param <T> 返回结果泛型
     * @param rs 数据结果集
     * @param index 字段索引
     * @param type 字段的SQL类型（{@link Types}）
     * @param paramType 目标类型，为null或Object时不转换
     * @return 字段值
     * @throws SQLException SQL执行异常
     */
    public static <T> Object getColumnValue(ResultSet rs, int index, int type, Type paramType) throws SQLException {
        Object rawValue;
        switch (type) {
            case Types.TIMESTAMP:
                rawValue = null;
                try {
                    rawValue = rs.getTimestamp(index);
                } catch (SQLException ignored) {
                }
                break;
            case Types.TIME:
                rawValue = rs.getTime(index);
                break;
            default:
                rawValue = rs.getObject(index);
                break;
        }
        return null == paramType || Object.class == paramType ? rawValue : Convert.convert(paramType, rawValue);
    }
}
