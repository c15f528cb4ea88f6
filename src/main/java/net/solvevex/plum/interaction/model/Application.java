package net.solvevex.plum.interaction.model;

/**
 * 表示一个应用程序，如博客程序、论坛程序、ERP程序等。
 */
public interface Application {
    /**
     * 获取指定类型的应用程序的显示标题
     */
    public String getTitle();
}
