/*
 * Tokenizes text with one shared IKSegmenter: each parse call points the segmenter at a new reader
 * over the text and wraps it in a Result. A Result should therefore be consumed before the next
 * parse, because parse resets the segmenter that Result reads from.
 */
package com.makeramen.statistics;

import cn.hutool.extra.tokenizer.Result;
import cn.hutool.extra.tokenizer.TokenizerEngine;
import cn.hutool.extra.tokenizer.engine.ikanalyzer.IKAnalyzerResult;
import java.io.StringReader;
import org.wltea.analyzer.core.IKSegmenter;

/**
 * 基于 IKSegmenter 的中文分词器
 */
public class ChineseTokenizer implements TokenizerEngine {
    public final IKSegmenter seg;
    
    public ChineseTokenizer(IKSegmenter ikSegmenter) {
        this.seg = ikSegmenter;
    }
    
    public ChineseTokenizer() {
        // The IKSegmenter starts with a null reader, since parse supplies a reader on every call;
        // true selects smart segmentation.
        this(new IKSegmenter(null, true));
    }

    @Override
    public Result parse(CharSequence text) {
        this.seg.reset(new StringReader(text.toString()));
        return new IKAnalyzerResult(this.seg);
    }
}
