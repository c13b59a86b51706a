package com.makeramen.statistics;

import freemarker.template.TemplateDateModel;

import java.util.Date;

/**
 * freemarker's {@link TemplateDateModel} under the names SqlTemporal and TemplateDateFormatter use
 * (types UNKNOWN, TIME, DATE, DATETIME come from it).
 */
public interface DateHolder extends TemplateDateModel {

    Date getDate();

    int getType();

    @Override
    default Date getAsDate() {
        return getDate();
    }

    @Override
    default int getDateType() {
        return getType();
    }
}
