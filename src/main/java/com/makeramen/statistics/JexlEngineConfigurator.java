package com.makeramen.statistics;

import org.apache.commons.jexl3.JexlBuilder;

public class JexlEngineConfigurator implements AdapterMarker {

    public JexlEngineConfigurator() {
        new JexlBuilder().cache(512).strict(true).silent(false).create();
    }
}
