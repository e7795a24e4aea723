package com.pelvavex.selectschool.di

import androidx.lifecycle.MediatorLiveData
import com.pelvavex.base.helper.network.NetMgr
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import com.pelvavex.postgrad.student.model.remote.SELECT_SCHOOL_BASE_URL
import com.pelvavex.selectschool.model.remote.SelectSchoolAPi
import com.pelvavex.selectschool.model.remote.StudentServiceAPi
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import com.pelvavex.selectschool.ui.viewmodel.CompareReportHostoryViewModel
import com.pelvavex.selectschool.ui.viewmodel.PerfectInfoViewModel
import com.pelvavex.selectschool.ui.viewmodel.QuestionnaireRecordViewModel
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 当前模块的 基地址
 */
val selectSchool_DOMAIN_NAME = SELECT_SCHOOL_BASE_URL


val remoteModule = module {
    /*返回当前模块 baseURL 对应的 Retrofit*/
    single(named(selectSchool_DOMAIN_NAME)) {
        // the address as it is when the Retrofit is made (selectSchool_DOMAIN_NAME keeps the one of class load)
        NetMgr.getRetrofit(SELECT_SCHOOL_BASE_URL)
    }
}

/**
 * viewModel 装饰
 */
val selectSchoolViewModelModule = module {
    /*定义 选校 的 viewModel ，返回对应的 ViewModel*/
    viewModel {
        val repo = get<SelectSchoolRepo>()
        QuestionnaireRecordViewModel(repo)
    }

    viewModel {
        val repo = get<SelectSchoolRepo>()
        CompareReportHostoryViewModel(repo)
    }
    viewModel {
        val repo = get<SelectSchoolRepo>()
        SelectSchoolStatusViewModel(repo)
    }
    viewModel {
        val repo = get<SelectSchoolRepo>()
        SelectSchoolIndexViewModel(repo)
    }
    viewModel {
        val repo = get<SelectSchoolRepo>()
        // Each PerfectInfoViewModel gets its own new MediatorLiveData, so no state is shared
        // between instances.
        val mergeLiveData = MediatorLiveData<String>()
        PerfectInfoViewModel(repo, mergeLiveData)
    }
    viewModel {
        val repo = get<SelectSchoolRepo>()
        val studentSp = get<StudentServiceAPi>()
        val liveData = MediatorLiveData<String>()
        // Both LiveData are created per ViewModel, not shared between screens.
        val sharedGetOrPostLiveData = MediatorLiveData<String>()
        SelectSchoolViewModel(repo, studentSp, liveData, sharedGetOrPostLiveData)
    }
}

/**
 * 其他，什么都加不上的，就放在这里，业务中可能使用到
 */
val otherModule = module {

}

/**
 * APi 装饰
 * 当前模块网络请求用到的 APi 接口
 */
val selectSchoolRemoteModule = module {
    /*
    * 在以下的方法块中，单独获得当前的 Retrofit*/
    single<SelectSchoolAPi> {
        /*获得当前模块 DOMIN_NAME 对应的 Retrofit ，不是默认 Retrofit 则 需要具体制定，即 通过 named */
        val mRetrofit = get<Retrofit>(named(selectSchool_DOMAIN_NAME))  /*注入  retrofit 的 K ,  不是默认的需要指定 当前的domin name*/
        // The qualifier must match the one remoteModule registers; an unqualified get would look
        // for a default Retrofit instead.
        mRetrofit.create(SelectSchoolAPi::class.java)
    }

    single<StudentServiceAPi> {
        // A Retrofit qualified by DOMAIN_NAME must be registered in some loaded module, because
        // remoteModule registers only selectSchool_DOMAIN_NAME; otherwise creating this API fails
        // at first injection.
        val mRetrofit = get<Retrofit>(named(DOMAIN_NAME))  /*注入  retrofit 的 K ,  不是默认的需要指定 当前的domin name*/
        mRetrofit.create(StudentServiceAPi::class.java)
    }

}


/**
 * repo 装饰
 * 根据 APi 接口， 进一步 封装 Repo
 */
val selectSchoolRepoModule = module {
    /*repo 基于 Api 接口，注入 APi 接口*/
    single<SelectSchoolRepo> {
        // The repo is a single, so every ViewModel above receives the same instance.
        val selectSchoolAPi = get<SelectSchoolAPi>()
        val studentServiceAPi = get<StudentServiceAPi>()
        SelectSchoolRepo(selectSchoolAPi,studentServiceAPi)
    }
}

/**
 * Koin resolves definitions when first requested, so this list need not follow dependency order.
 */
val selectSchoolModule = mutableListOf(
    selectSchoolViewModelModule,    /*保存所有VM Module*/
    selectSchoolRemoteModule,       /*APi Module*/
    selectSchoolRepoModule,         /*Repo Module*/
    otherModule,                    /*其他*/
    remoteModule,                   /*网络层 Module*/
)
