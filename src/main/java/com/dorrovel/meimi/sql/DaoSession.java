/*
 * Gives one set of DAOs that share a database and an identity-scope type. The constructor copies
 * each DAO's config from the DaoMaster's map and sets up the requested identity scope on that
 * copy. It then builds the DAO with the copy and registers it under its entity class, so
 * AbstractDaoSession's generic methods can find it. The getters return these same instances for as
 * long as the session lives.
 */
package com.dorrovel.meimi.sql;

import com.dorrovel.meimi.entity.FollowBean;
import com.dorrovel.meimi.entity.DianzhanBean;
import com.dorrovel.meimi.entity.KefuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding one DAO per entity, in greenDAO's generated shape.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig charListBeanDaoConfig;
    private final DaoConfig charRecordBeanDaoConfig;
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig followBeanDaoConfig;
    private final DaoConfig dianzhanBeanDaoConfig;
    private final DaoConfig kefuBeanDaoConfig;

    private final CharListBeanDao charListBeanDao;
    private final CharRecordBeanDao charRecordBeanDao;
    private final QuestionBeanDao questionBeanDao;
    private final FollowBeanDao followBeanDao;
    private final DianzhanBeanDao dianzhanBeanDao;
    private final KefuBeanDao kefuBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so its identity cache is not shared with
        // other sessions built from the same map. Each DAO class must have been registered in
        // DaoMaster; otherwise get returns null and clone throws.
        charListBeanDaoConfig = daoConfigMap.get(CharListBeanDao.class).clone();
        // With IdentityScopeType.Session this creates a cache of loaded entities for each DAO;
        // with None it sets up no cache.
        charListBeanDaoConfig.initIdentityScope(type);

        charRecordBeanDaoConfig = daoConfigMap.get(CharRecordBeanDao.class).clone();
        charRecordBeanDaoConfig.initIdentityScope(type);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);

        followBeanDaoConfig = daoConfigMap.get(FollowBeanDao.class).clone();
        followBeanDaoConfig.initIdentityScope(type);

        dianzhanBeanDaoConfig = daoConfigMap.get(DianzhanBeanDao.class).clone();
        dianzhanBeanDaoConfig.initIdentityScope(type);

        kefuBeanDaoConfig = daoConfigMap.get(KefuBeanDao.class).clone();
        kefuBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each one holds this session.
        charListBeanDao = new CharListBeanDao(charListBeanDaoConfig, this);
        charRecordBeanDao = new CharRecordBeanDao(charRecordBeanDaoConfig, this);
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        followBeanDao = new FollowBeanDao(followBeanDaoConfig, this);
        dianzhanBeanDao = new DianzhanBeanDao(dianzhanBeanDaoConfig, this);
        kefuBeanDao = new KefuBeanDao(kefuBeanDaoConfig, this);

        // Registration keys the DAOs by entity class, so a generic insert or load for CharListBean
        // reaches charListBeanDao; a class that was not registered has no DAO.
        registerDao(CharListBean.class, charListBeanDao);
        registerDao(CharRecordBean.class, charRecordBeanDao);
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(FollowBean.class, followBeanDao);
        registerDao(DianzhanBean.class, dianzhanBeanDao);
        registerDao(KefuBean.class, kefuBeanDao);
    }

    public CharListBeanDao getCharListBeanDao() {
        return charListBeanDao;
    }

    public CharRecordBeanDao getCharRecordBeanDao() {
        return charRecordBeanDao;
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public FollowBeanDao getFollowBeanDao() {
        return followBeanDao;
    }

    public DianzhanBeanDao getDianzhanBeanDao() {
        return dianzhanBeanDao;
    }

    public KefuBeanDao getKefuBeanDao() {
        return kefuBeanDao;
    }
}
