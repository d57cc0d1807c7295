package com.norsatia.core.message;

/**
 * 统计接口: the statistics a channel reports. The game reports none of its own, so the default
 * one is empty.
 */
public interface IStatistic {

    IStatistic defStatistic = new IStatistic() {
    };
}
