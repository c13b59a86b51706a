package com.makeramen.statistics;

import org.wltea.analyzer.core.IKSegmenter;

/**
 * 基于 IKSegmenter 的中文分词器
 */
public class ChineseTokenizer implements SegmenterFactory {
    
    public ChineseTokenizer(IKSegmenter ikSegmenter) {
    }
    
    public ChineseTokenizer() {
        this(new IKSegmenter(null, true));
    }
}
