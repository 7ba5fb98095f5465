package jp.co.ixrorio.hcsdk.util.kpi;

/**
 * KPI関連クラスの共通型
 */
public interface InterfaceKpi {
}
